package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * One decoded (or parsed) code: its format, raw content, display text, content type, where it was
 * found, and the typed fields of its content type. This is also the BarcodeResult, Barcode and
 * BarcodeData of older callers.
 * <p>
 * Callers read the raw content as {@code raw}, {@code value} or {@code rawValue}, the display text
 * as {@code text} or {@code displayValue}, and the content type as {@code type} or
 * {@code contentType}; each group is set once, from the same constructor argument, and is final,
 * so the names can never disagree.
 */
public final class EncodedResult {

    public final BarcodeFormat2 format;

    public final String raw;
    public final String value;
    public final String rawValue;

    public final String text;
    public final String displayValue;

    public final ContentType type;
    public final ContentType contentType;

    /** Where the code lies, in the coordinates of the frame it was decoded from; never null for a scan. */
    public final Rect bounds;

    /** The decoder's result points (android.graphics.Point) in the same coordinates, or null. */
    public final List resultPoints;

    /** The GS1 country of an EAN/UPC code, filled in before the result is saved. */
    public String country;

    public AddressInfo email;
    public PhoneNumber phone;
    public SmsInfo sms;
    public WifiInfo wifi;
    /** A URL bookmark: text is its title, address its link. */
    public MessageData url;
    public GeoData geo;
    public CalendarEvent event;
    public ContactInfo contact;
    public DriverLicenseData driverLicense;

    public EncodedResult(BarcodeFormat2 format, String raw, String text, ContentType type, Rect bounds, List resultPoints) {
        this.format = format;
        this.raw = raw;
        this.value = raw;
        this.rawValue = raw;
        this.text = text;
        this.displayValue = text;
        this.type = type;
        this.contentType = type;
        this.bounds = bounds;
        this.resultPoints = resultPoints;
    }
}
