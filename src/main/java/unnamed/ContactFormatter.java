package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers around contacts and their storage: a contact as vCard text and as extras of the
 * contacts app's insert intent, the Barcode row's phone list and query helpers, the ML Kit list
 * mapping, and the app's format as ZXing's.
 */
public final class ContactFormatter {

    /** The insert intent's extras for a contact's first three phones, e-mails and their types. */
    public static final String[] PHONE_KEYS = {ContactsContract.Intents.Insert.PHONE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE};
    public static final String[] PHONE_TYPE_KEYS = {ContactsContract.Intents.Insert.PHONE_TYPE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE};
    public static final String[] EMAIL_KEYS = {ContactsContract.Intents.Insert.EMAIL,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL, ContactsContract.Intents.Insert.TERTIARY_EMAIL};
    public static final String[] EMAIL_TYPE_KEYS = {ContactsContract.Intents.Insert.EMAIL_TYPE,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE, ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE};

    /**
     * The contact as a vCard 3.0, the fields it has one a line.
     */
    public static String format(ContactInfo contact) {
        StringBuilder builder = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        appendField(builder, "FN", contact.name);
        appendField(builder, "ORG", contact.company);
        appendField(builder, "TITLE", contact.jobTitle);
        if (contact.phones != null) {
            for (PhoneNumber phone : contact.phones) {
                appendField(builder, "TEL" + vCardType(phone.type, true), phone.number);
            }
        }
        if (contact.emails != null) {
            for (AddressInfo email : contact.emails) {
                appendField(builder, "EMAIL" + vCardType(email.type, false), email.email);
            }
        }
        if (contact.addresses != null) {
            for (ContactAddress address : contact.addresses) {
                if (address.addressLines != null) {
                    appendField(builder, "ADR" + vCardType(address.type, false),
                            ";;" + TextUtils.join(" ", address.addressLines));
                }
            }
        }
        if (contact.websites != null) {
            for (String website : contact.websites) {
                appendField(builder, "URL", website);
            }
        }
        return builder.append("END:VCARD").toString();
    }

    /**
     * The lines of the contact's first postal address; null when it has none.
     */
    public static String[] getAddressLines(ContactInfo contact) {
        if (contact.addresses == null || contact.addresses.isEmpty()) {
            return null;
        }
        return contact.addresses.get(0).addressLines;
    }

    /** Puts the extra only when there is a value. */
    public static void putExtra(Intent intent, String key, String value) {
        if (value != null && !value.isEmpty()) {
            intent.putExtra(key, value);
        }
    }

    /**
     * The Barcode row's contact_phones: ";"-separated JSON entries {type, number} (QrCodeJson.toJson)
     * back as QrCodeJson; null for no text, and malformed entries are left out.
     */
    public static List parsePhones(String phones) {
        return parseEntries(phones, 5);
    }

    /**
     * The Barcode row's contact_addresses: ";"-separated JSON entries {type, addressLines} back as
     * AddressData; null for no text, and malformed entries are left out.
     */
    public static List parseAddresses(String addresses) {
        return parseEntries(addresses, 3);
    }

    private static List parseEntries(String entries, int kind) {
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        ArrayList list = new ArrayList();
        for (String entry : TextUtils.split(entries, ";")) {
            if (entry.isEmpty()) {
                continue;
            }
            Object parsed = new ParserFunction(kind).apply(entry);
            if (parsed != null) {
                list.add(parsed);
            }
        }
        return list;
    }

    /** The index of a column the query must have. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    /** Appends count bound-parameter marks separated by commas, for an IN (...) list. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** Each element of the list mapped by the dispatcher's apply. */
    public static List mapList(List list, TaskDispatcher mapper) {
        ArrayList mapped = new ArrayList(list.size());
        for (Object element : list) {
            mapped.add(mapper.apply(element));
        }
        return mapped;
    }

    /** ZXing's format of the same name (PDF417 is ZXing's PDF_417). */
    public static com.google.zxing.BarcodeFormat toEncodeFormat(BarcodeFormat2 format) {
        return format == BarcodeFormat2.PDF417 ? com.google.zxing.BarcodeFormat.PDF_417
                : com.google.zxing.BarcodeFormat.valueOf(format.name());
    }

    /** The same as {@link #toEncodeFormat}, under the name the detection checks use. */
    public static com.google.zxing.BarcodeFormat mapFormat(BarcodeFormat2 format) {
        return toEncodeFormat(format);
    }

    /** ";TYPE=..." for the app's type code, or nothing for "other". */
    private static String vCardType(int type, boolean phone) {
        switch (type) {
            case 2:
                return ";TYPE=WORK";
            case 3:
                return ";TYPE=HOME";
            case 4:
                return phone ? ";TYPE=FAX" : "";
            case 5:
                return phone ? ";TYPE=CELL" : "";
            default:
                return "";
        }
    }

    private static void appendField(StringBuilder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            builder.append(name).append(':').append(value.replace("\n", "\\n")).append('\n');
        }
    }
}
