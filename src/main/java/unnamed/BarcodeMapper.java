/*
 * Converts between the database row type RequestConfig and the scan type EncodedResult, in both
 * directions, one group of fields at a time. map wraps toResult and the row's timestamp into a
 * BarcodeRecord; toRow builds the row that BarcodeInsertAdapter binds. Each nested part (e-mail,
 * phone, SMS, Wi-Fi, event, contact) is converted only when it is present, so an absent part stays
 * null on the other side. Date raw values and all contact name parts except the formatted name are
 * not carried across.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Turns a Barcode row (RequestConfig) into the history's record of the scan and back. The row's
 * contact lists are the entry objects its columns are read into (QrCodeJson phones, EmailData
 * e-mails, AddressData addresses, String[] urls).
 */
public final class BarcodeMapper {

    /** A row as a record holding the scan and its date; favorite, saved and note are not read here. */
    public BarcodeRecord map(Object row) {
        // A row of any other class throws ClassCastException here.
        RequestConfig config = (RequestConfig) row;
        BarcodeRecord record = new BarcodeRecord();
        record.barcode = toResult(config);
        record.date = config.timestamp;
        return record;
    }

    /** The content type of a valueFormat code, the inverse of AppUtils.mapOrdinal (TEXT if unknown). */
    static ContentType contentType(int code) {
        ContentType[] types = ContentType.values();
        // The code is one-based: 1 gives types[0] and 3 gives types[2]; 0, negative codes and any
        // code past the last constant fall back to TEXT.
        return code >= 1 && code <= types.length ? types[code - 1] : ContentType.TEXT;
    }

    static EncodedResult toResult(RequestConfig row) {
        BarcodeFormat2 format;
        // A format code that no constant has, such as 20, throws in fromValue; the row is shown as
        // QR_CODE instead, so one bad row does not break the list.
        try {
            format = BarcodeFormat2.fromValue(row.format);
        } catch (IllegalArgumentException e) {
            format = BarcodeFormat2.QR_CODE;
        }
        // When there is no display value, the raw text is shown.
        String text = row.displayValue != null ? row.displayValue : row.rawValue;
        EncodedResult result = new EncodedResult(format, row.rawValue, text, contentType(row.valueFormat), null, null);
        result.country = row.country;
        EmailData email = row.email;
        if (email != null) {
            result.email = new AddressInfo(email.address, email.subject, email.body, email.type);
        }
        QrCodeJson phone = row.phone;
        if (phone != null) {
            result.phone = new PhoneNumber(phone.number, phone.type);
        }
        MessageData sms = row.sms;
        if (sms != null) {
            result.sms = new SmsInfo(sms.address, sms.text);
        }
        WifiData wifi = row.wifi;
        if (wifi != null) {
            result.wifi = new WifiInfo(wifi.ssid, wifi.password, wifi.encryptionType);
        }
        // url, geo and driverLicense are the same classes on both sides and are passed on by
        // reference, not converted.
        result.url = row.url;
        result.geo = row.geo;
        CalendarEventData event = row.calendarEvent;
        if (event != null) {
            result.event = new CalendarEvent(event.summary, event.description, event.location, event.organizer, event.status,
                    toDate(event.start), toDate(event.end));
        }
        ContactData contact = row.contact;
        if (contact != null) {
            // Only the formatted name is kept; the prefix, first, last and other parts are not
            // carried into ContactInfo.
            String name = contact.name != null ? ((CalendarEvent) contact.name).formattedName : null;
            ArrayList<PhoneNumber> phones = new ArrayList<>();
            if (contact.phones != null) {
                // Each entry is cast to its row type, so an entry of another class throws.
                for (Object entry : (List) contact.phones) {
                    phones.add(new PhoneNumber(((QrCodeJson) entry).number, ((QrCodeJson) entry).type));
                }
            }
            ArrayList<AddressInfo> emails = new ArrayList<>();
            if (contact.emails != null) {
                for (Object entry : (List) contact.emails) {
                    EmailData data = (EmailData) entry;
                    emails.add(new AddressInfo(data.address, data.subject, data.body, data.type));
                }
            }
            // Arrays.asList gives a fixed-size list backed by the stored array, so adding a
            // website to it later throws UnsupportedOperationException.
            List<String> websites = contact.urls != null ? Arrays.asList((String[]) contact.urls) : new ArrayList<>();
            ArrayList<ContactAddress> addresses = new ArrayList<>();
            if (contact.addresses != null) {
                for (Object entry : (List) contact.addresses) {
                    addresses.add(new ContactAddress(((AddressData) entry).type, ((AddressData) entry).addressLines));
                }
            }
            result.contact = new ContactInfo(name, contact.organization, contact.title, phones, emails, websites, addresses);
        }
        result.driverLicense = row.driverLicense;
        return result;
    }

    private static DateInfo toDate(DateTimeData data) {
        // DateInfo takes no raw value, so the stored rawValue is dropped.
        return data == null ? null : new DateInfo(data.year, data.month, data.day, data.hours, data.minutes, data.seconds, data.isUtc);
    }

    private static DateTimeData toDateTime(DateInfo date) {
        if (date == null) {
            return null;
        }
        DateTimeData data = new DateTimeData();
        data.year = date.year;
        data.month = date.month;
        data.day = date.day;
        data.hours = date.hours;
        data.minutes = date.minutes;
        data.seconds = date.seconds;
        // rawValue is left unset, so a date saved from here has no original text.
        data.isUtc = date.utc;
        return data;
    }

    /** The Barcode row of a scan saved at date. */
    public static RequestConfig toRow(EncodedResult result, Date date) {
        RequestConfig row = new RequestConfig();
        row.rawValue = result.rawValue;
        // The enum's code is its ordinal, so reordering BarcodeFormat2 changes what older rows
        // decode to.
        row.format = result.format.code;
        row.displayValue = result.displayValue;
        // mapOrdinal and contentType above must stay in step, or saved content types are read back
        // wrong.
        row.valueFormat = AppUtils.mapOrdinal(result.contentType);
        row.country = result.country;
        row.timestamp = date;
        AddressInfo email = result.email;
        if (email != null) {
            // EmailData takes the type first, while AddressInfo takes it last.
            row.email = new EmailData(email.type, email.email, email.subject, email.body);
        }
        PhoneNumber phone = result.phone;
        if (phone != null) {
            row.phone = new QrCodeJson(phone.type, phone.number);
        }
        SmsInfo sms = result.sms;
        if (sms != null) {
            // The body becomes MessageData's text (sms_message) and the phone becomes its address
            // (sms_phoneNumber); toResult passes them back address first.
            row.sms = new MessageData(sms.body, sms.phone);
        }
        WifiInfo wifi = result.wifi;
        if (wifi != null) {
            row.wifi = new WifiData(wifi.ssid, wifi.password, wifi.encryptionType);
        }
        row.url = result.url;
        row.geo = result.geo;
        CalendarEvent event = result.event;
        if (event != null) {
            CalendarEventData data = new CalendarEventData();
            data.summary = event.title;
            data.description = event.description;
            data.location = event.location;
            data.organizer = event.organizer;
            data.status = event.status;
            data.start = toDateTime(event.start);
            data.end = toDateTime(event.end);
            row.calendarEvent = data;
        }
        ContactInfo contact = result.contact;
        if (contact != null) {
            ContactData data = new ContactData();
            data.organization = contact.company;
            data.title = contact.jobTitle;
            if (contact.name != null) {
                // Only the formatted name is stored, in a CalendarEvent whose other arguments are
                // null, the type that toResult and bindBarcode cast it to.
                data.name = new CalendarEvent(contact.name, null, null, null, null, (String) null, (String) null);
            }
            // A null list stays null in the row; an empty list stays empty, and joinPhones and
            // joinAddresses store that as NULL.
            if (contact.phones != null) {
                ArrayList<QrCodeJson> phones = new ArrayList<>();
                for (PhoneNumber entry : contact.phones) {
                    phones.add(new QrCodeJson(entry.type, entry.number));
                }
                data.phones = phones;
            }
            if (contact.emails != null) {
                ArrayList<EmailData> emails = new ArrayList<>();
                for (AddressInfo entry : contact.emails) {
                    emails.add(new EmailData(entry.type, entry.email, entry.subject, entry.body));
                }
                data.emails = emails;
            }
            if (contact.websites != null) {
                // Websites become a String[], the shape that toResult and bindBarcode cast urls
                // to.
                data.urls = contact.websites.toArray(new String[0]);
            }
            if (contact.addresses != null) {
                ArrayList<AddressData> addresses = new ArrayList<>();
                for (ContactAddress entry : contact.addresses) {
                    addresses.add(new AddressData(entry.type, entry.addressLines));
                }
                data.addresses = addresses;
            }
            row.contact = data;
        }
        row.driverLicense = result.driverLicense;
        return row;
    }
}
