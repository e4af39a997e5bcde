package unnamed;

import java.util.Date;

public final class RequestConfig {
    public String displayValue;
    public String country;
    public QrCodeJson phone;
    public MessageData sms;
    public WifiData wifi;
    public MessageData url;
    public GeoData geo;
    public CalendarEventData calendarEvent;
    public ContactData contact;
    public DriverLicenseData driverLicense;
    public EmailData email;
    public Date timestamp;
    public String rawValue;
    public int format;
    public int valueFormat;

    /**
     * Only rawValue, format and valueFormat get defaults. rawValue starts empty rather than null, and
     * every object field starts null.
     */
    public RequestConfig() {
        this.rawValue = "";
        this.format = 0;
        this.valueFormat = 0;
    }
}
