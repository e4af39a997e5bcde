/*
 * Turns a code's raw text into the app's EncodedResult. ZXing's ResultParser picks a parsed form,
 * and parse maps its type to a ContentType and fills the one matching typed field (e-mail, phone,
 * SMS, Wi-Fi, URL, geo, event or contact). encode wraps raw text and a format in a ZXing Result
 * and reuses parse, with no bounds or points. findAppForUrl separately matches a URI against
 * SupportedApp's schemes, hosts and paths. Private helpers turn vCard type labels into the app's
 * numeric codes and timestamps into UTC date fields.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sorts a code's raw text into a content type with its display text and typed fields, with ZXing's
 * result parsers (vCard/MECARD, mailto/MATMSG, tel, SMS, URL, geo, VEVENT, WIFI, ISBN, product).
 */
public final class QrContentParser {

    /**
     * The result a code of this format holding raw would give, without a position.
     */
    public static EncodedResult encode(String raw, BarcodeFormat2 format) {
        // The format is passed on because ZXing's ISBN and product parsers check it; there are no
        // raw bytes and no result points.
        Result result = new Result(raw, null, null, ContactFormatter.toEncodeFormat(format));
        return parse(result, format, null, null);
    }

    /**
     * The supported app whose scheme, host or path the URI names; null for none.
     */
    public static SupportedApp findAppForUrl(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Scheme and host are lower-cased for comparison while the path keeps its case. Missing
        // parts become empty strings, so the comparisons below need no null checks.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
        String path = uri.getPath() == null ? "" : uri.getPath();
        // Every app's schemes are checked before any host, so a custom-scheme match wins, and the
        // first app in enum order with that scheme is returned.
        for (SupportedApp app : SupportedApp.values()) {
            for (String appScheme : app.schemes) {
                if (scheme.equals(appScheme)) {
                    return app;
                }
            }
        }
        // Host and path rules apply only to web links; any other scheme without a scheme match
        // gives null.
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return null;
        }
        // Apps are tried in enum order, and for each app its hosts come before its paths, so an
        // earlier app's path can win over a later app's host.
        for (SupportedApp app : SupportedApp.values()) {
            for (String appHost : app.hosts) {
                // Apps with requiresFlag also claim the other hosts of their domain
                // ("maps.google.de", "us02web.zoom.us").
                if (host.equals(appHost) || app.requiresFlag
                        && (host.endsWith("." + appHost) || host.startsWith(appHost + "."))) {
                    return app;
                }
            }
            if (app.paths != null) {
                String hostPath = (host.startsWith("www.") ? host.substring(4) : host) + path;
                for (String appPath : app.paths) {
                    if (hostPath.startsWith(appPath)) {
                        return app;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The app's result for a ZXing result: its content type, display text and typed fields.
     */
    static EncodedResult parse(Result result, BarcodeFormat2 format, Rect bounds, List resultPoints) {
        String raw = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        String text = parsed.getDisplayResult();
        ContentType type;
        AddressInfo email = null;
        PhoneNumber phone = null;
        SmsInfo sms = null;
        WifiInfo wifi = null;
        MessageData url = null;
        GeoData geo = null;
        CalendarEvent event = null;
        ContactInfo contact = null;
        switch (parsed.getType()) {
            case ADDRESSBOOK: {
                type = ContentType.CONTACT_INFO;
                AddressBookParsedResult card = (AddressBookParsedResult) parsed;
                List<PhoneNumber> phones = new ArrayList<>();
                String[] numbers = card.getPhoneNumbers();
                // The type arrays may be missing or shorter than the values; at() then gives null,
                // and typeCode maps that to 1.
                for (int i = 0; numbers != null && i < numbers.length; i++) {
                    phones.add(new PhoneNumber(numbers[i], typeCode(at(card.getPhoneTypes(), i), true)));
                }
                List<AddressInfo> emails = new ArrayList<>();
                String[] addresses = card.getEmails();
                for (int i = 0; addresses != null && i < addresses.length; i++) {
                    emails.add(new AddressInfo(addresses[i], null, null, typeCode(at(card.getEmailTypes(), i), false)));
                }
                List<ContactAddress> postal = new ArrayList<>();
                String[] lines = card.getAddresses();
                for (int i = 0; lines != null && i < lines.length; i++) {
                    // Each postal address is split on newlines into its separate lines.
                    postal.add(new ContactAddress(typeCode(at(card.getAddressTypes(), i), false), lines[i].split("\n")));
                }
                List<String> websites = card.getURLs() == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(card.getURLs()));
                // Only the first name is kept.
                contact = new ContactInfo(at(card.getNames(), 0), card.getOrg(), card.getTitle(), phones, emails, websites, postal);
                break;
            }
            case EMAIL_ADDRESS: {
                type = ContentType.EMAIL;
                EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
                // Several recipients are joined into one comma-separated string, and the e-mail
                // type code is always 1 here.
                String to = mail.getTos() == null ? null : String.join(",", mail.getTos());
                email = new AddressInfo(to, mail.getSubject(), mail.getBody(), 1);
                break;
            }
            case TEL: {
                type = ContentType.PHONE;
                phone = new PhoneNumber(((TelParsedResult) parsed).getNumber(), 1);
                break;
            }
            case SMS: {
                type = ContentType.SMS;
                SMSParsedResult message = (SMSParsedResult) parsed;
                sms = new SmsInfo(String.join(",", message.getNumbers()), message.getBody());
                break;
            }
            case URI: {
                type = ContentType.URL;
                URIParsedResult link = (URIParsedResult) parsed;
                url = new MessageData(link.getTitle(), link.getURI());
                // For links the shown text is the URI itself, replacing ZXing's display text,
                // which can include the title.
                text = link.getURI();
                break;
            }
            case GEO: {
                type = ContentType.GEO;
                GeoParsedResult point = (GeoParsedResult) parsed;
                geo = new GeoData(point.getLatitude(), point.getLongitude());
                // The geo: URI itself is shown and opened (ResultActionExecutor 7, TaskRunnable2 0).
                String uri = raw.trim();
                // The first four characters of the trimmed raw text are replaced with a lower-case
                // prefix, e.g. "GEO:1,2" becomes "geo:1,2".
                text = "geo:" + uri.substring(4);
                break;
            }
            case CALENDAR: {
                type = ContentType.CALENDAR_EVENT;
                CalendarParsedResult calendar = (CalendarParsedResult) parsed;
                // No attendee list is passed. Start and end become UTC date fields, and a missing
                // time gives null.
                event = new CalendarEvent(calendar.getSummary(), calendar.getDescription(), calendar.getLocation(),
                        calendar.getOrganizer(), null, toDateInfo(calendar.getStartTimestamp()),
                        toDateInfo(calendar.getEndTimestamp()));
                break;
            }
            case WIFI: {
                type = ContentType.WIFI;
                WifiParsedResult network = (WifiParsedResult) parsed;
                String encryption = network.getNetworkEncryption();
                int encryptionType;
                // A missing, empty or "nopass" encryption gives 1, "WEP" gives 3, and any other
                // value, such as "WPA", gives 2.
                if (encryption == null || encryption.isEmpty() || encryption.equalsIgnoreCase("nopass")) {
                    encryptionType = 1;
                } else if (encryption.equalsIgnoreCase("WEP")) {
                    encryptionType = 3;
                } else {
                    encryptionType = 2;
                }
                wifi = new WifiInfo(network.getSsid(), network.getPassword(), encryptionType);
                // The network name is the text shown. If it is null, the fallback below uses the
                // raw text.
                text = network.getSsid();
                break;
            }
            // ISBN and product codes keep ZXing's display text and fill no typed field.
            case ISBN:
                type = ContentType.ISBN;
                break;
            case PRODUCT:
                type = ContentType.PRODUCT;
                break;
            default:
                type = ContentType.TEXT;
                break;
        }
        // Any case whose text comes out null or empty falls back to the raw text.
        if (text == null || text.isEmpty()) {
            text = raw;
        }
        // Every typed field is assigned, but only the one matching type can be non-null; the rest
        // stay null.
        EncodedResult encoded = new EncodedResult(format, raw, text, type, bounds, resultPoints);
        encoded.email = email;
        encoded.phone = phone;
        encoded.sms = sms;
        encoded.wifi = wifi;
        encoded.url = url;
        encoded.geo = geo;
        encoded.event = event;
        encoded.contact = contact;
        return encoded;
    }

    private static String at(String[] values, int index) {
        // This guards against both a null array and an index past its end.
        return values != null && index < values.length ? values[index] : null;
    }

    /**
     * The app's type code for a vCard/MECARD type: 1 other, 2 work, 3 home, and for phones 4 fax,
     * 5 mobile.
     */
    private static int typeCode(String label, boolean phone) {
        if (label == null) {
            return 1;
        }
        // Labels are matched by substring in upper case, checking fax, then mobile, then work,
        // then home. So "WORK FAX" gives 4 for a phone but 2 for an e-mail or address.
        String upper = label.toUpperCase(Locale.ROOT);
        if (phone && upper.contains("FAX")) {
            return 4;
        }
        if (phone && (upper.contains("CELL") || upper.contains("MOBILE"))) {
            return 5;
        }
        if (upper.contains("WORK")) {
            return 2;
        }
        if (upper.contains("HOME")) {
            return 3;
        }
        return 1;
    }

    /** A timestamp as UTC calendar fields; null for ZXing's "none" (negative). */
    private static DateInfo toDateInfo(long timestamp) {
        if (timestamp < 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        calendar.setTimeInMillis(timestamp);
        // Calendar.MONTH counts from 0, so one is added; timestamp 0 gives year 1970, month 1, day
        // 1, 00:00:00.
        return new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
    }
}
