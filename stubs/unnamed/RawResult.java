// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common.Barcode), which can't be had
// here; ML Kit never runs (barhopper_v3 doesn't load), so nothing is ever decoded into one.
package unnamed;

public final class RawResult {

    public String getRawValue() {
        return null;
    }

    public String getDisplayValue() {
        return null;
    }

    public int getValueType() {
        return 0;
    }

    public int getFormat() {
        return 0;
    }

    public EmailInfo getEmail() {
        return null;
    }

    public PhoneInfo getPhone() {
        return null;
    }

    public SmsInfo getSms() {
        return null;
    }

    public WifiData getWifi() {
        return null;
    }

    public MessageData getUrl() {
        return null;
    }

    public GeoData getGeoPoint() {
        return null;
    }

    public ContactInfo getCalendarEvent() {
        return null;
    }

    public ContactData getContactInfo() {
        return null;
    }

    public DriverLicenseData getDriverLicense() {
        return null;
    }
}
