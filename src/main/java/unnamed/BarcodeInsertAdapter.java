/*
 * Writes history rows through prepared statements that each adapter compiles once and then reuses.
 * insert compiles the SQL for its kind from createQuery on first use, clears the old bindings,
 * binds the entity and executes; insertAll just loops over insert. Barcode rows (kinds 1 and 4)
 * share bindBarcode, which fills the 68 columns of BARCODE_COLUMNS in the same order, so the
 * column list, the placeholder count and the binding code must change together. Kind 1 keeps a
 * second statement, an UPDATE, and falls back to INSERT only when no row matched. joinPhones,
 * joinAddresses and comma joins flatten the contact lists to text.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one kind of row; the caller runs it inside a transaction. kind picks the table and the
 * entity it takes: 1 Barcode (RequestConfig; an existing row of the same raw value is updated, so
 * its star, image and note stay), 2 BarcodeStar (raw value), 3 BarcodeImage (raw value and
 * base64 image), 4 Barcode (RequestConfig; an existing row is kept as it is),
 * 5 BarcodeGeneratorHistory (ScanResult; replaces the same code and format), 6 BarcodeCountry
 * (BarcodeCountry), 7 BarcodeNotes (raw value and note; replaces the note).
 */
public final class BarcodeInsertAdapter {
    /**
     * The names are backticked and joined by commas, with no comma inside a name, so updateQuery
     * can split the list into exactly 68 columns; this order is the order bindBarcode binds in.
     */
    static final String BARCODE_COLUMNS = "`format`,`displayValue`,`valueFormat`,`country`,`updatedTime`,"
            + "`email_type`,`email_address`,`email_subject`,`email_body`,`phone_type`,`phone_number`,`sms_message`,`sms_phoneNumber`,"
            + "`wifi_ssid`,`wifi_password`,`wifi_encryptionType`,`url_title`,`url_url`,`geo_lat`,`geo_lng`,"
            + "`calendarEvent_summary`,`calendarEvent_description`,`calendarEvent_location`,`calendarEvent_organizer`,`calendarEvent_status`,"
            + "`calendarEvent_start_year`,`calendarEvent_start_month`,`calendarEvent_start_day`,`calendarEvent_start_hours`,"
            + "`calendarEvent_start_minutes`,`calendarEvent_start_seconds`,`calendarEvent_start_isUtc`,`calendarEvent_start_rawValue`,"
            + "`calendarEvent_end_year`,`calendarEvent_end_month`,`calendarEvent_end_day`,`calendarEvent_end_hours`,"
            + "`calendarEvent_end_minutes`,`calendarEvent_end_seconds`,`calendarEvent_end_isUtc`,`calendarEvent_end_rawValue`,"
            + "`contact_organization`,`contact_title`,`contact_phones`,`contact_emails`,`contact_urls`,`contact_addresses`,"
            + "`contact_name_formattedName`,`contact_name_pronunciation`,`contact_name_prefix`,`contact_name_first`,"
            + "`contact_name_middle`,`contact_name_last`,`contact_name_suffix`,"
            + "`driverLicensedocumentType`,`driverLicensefirstName`,`driverLicensemiddleName`,`driverLicenselastName`,"
            + "`driverLicensegender`,`driverLicenseaddressStreet`,`driverLicenseaddressCity`,`driverLicenseaddressState`,"
            + "`driverLicenseaddressZip`,`driverLicenselicenseNumber`,`driverLicenseissueDate`,`driverLicenseexpiryDate`,"
            + "`driverLicensebirthDate`,`driverLicenseissuingCountry`";
    /** The columns after rawValue, in the order {@link #bindBarcode} binds them. */
    static final int BARCODE_VALUE_COUNT = 68;

    public final BarcodeRoomDatabase database;
    public final int kind;
    /**
     * Compiled on the first insert and reused for every later one, so each row clears its bindings
     * first; insert is synchronized because this statement is shared.
     */
    private BoundStatement statement;
    /**
     * Kind 1 only: the UPDATE from updateQuery, compiled on the first kind 1 insert.
     */
    private BoundStatement update;

    public BarcodeInsertAdapter(BarcodeRoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public String createQuery() {
        switch (kind) {
            case 1:
            case 4: {
                // One placeholder for rawValue plus BARCODE_VALUE_COUNT more, 1 + 68 = 69, for
                // rawValue and the 68 listed columns. INSERT OR ABORT fails on a duplicate
                // rawValue, which kind 1 reaches only after its UPDATE changed nothing.
                StringBuilder sql = new StringBuilder(kind == 1 ? "INSERT OR ABORT" : "INSERT OR IGNORE")
                        .append(" INTO `Barcode` (`rawValue`,").append(BARCODE_COLUMNS).append(") VALUES (?");
                for (int i = 0; i < BARCODE_VALUE_COUNT; i++) {
                    sql.append(",?");
                }
                return sql.append(")").toString();
            }
            case 2:
                return "INSERT OR REPLACE INTO `BarcodeStar` (`rawValue`) VALUES (?)";
            case 3:
                return "INSERT OR REPLACE INTO `BarcodeImage` (`rawValue`,`base64Image`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `BarcodeGeneratorHistory` (`rawValue`,`type`,`updatedDate`) VALUES (?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `BarcodeCountry` (`code`,`alpha2`,`country`) VALUES (?,?,?)";
            // Kind 7 and any kind not listed above write BarcodeNotes.
            default:
                return "INSERT OR REPLACE INTO `BarcodeNotes` (`barcodeRawValue`,`notes`) VALUES (?,?)";
        }
    }

    /** UPDATE of every Barcode column but the key, which is the last parameter. */
    private static String updateQuery() {
        StringBuilder sql = new StringBuilder("UPDATE `Barcode` SET ");
        // Splitting on commas yields the 68 backticked names, so the SET list has 68 parameters
        // and the key becomes parameter 69.
        String[] columns = BARCODE_COLUMNS.split(",");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "" : ",").append(columns[i]).append(" = ?");
        }
        return sql.append(" WHERE `rawValue` = ?").toString();
    }

    public synchronized void insert(Object entity) {
        if (statement == null) {
            // Compiled for every kind, kind 1 included, even when the UPDATE matches and this
            // insert never runs.
            statement = database.compileStatement(createQuery());
        }
        switch (kind) {
            case 1: {
                RequestConfig row = (RequestConfig) entity;
                // Update first: replacing the row would delete its star and image by cascade.
                if (update == null) {
                    update = database.compileStatement(updateQuery());
                }
                // The 68 values go to parameters 1 to 68 and the rawValue key to 69, the slot the
                // WHERE clause takes.
                update.clearBindings();
                bindBarcode(update, 1, row);
                bindString(update, BARCODE_VALUE_COUNT + 1, row.rawValue);
                // executeUpdate returns the number of rows changed; any match means the row
                // existed and now holds the new values.
                if (update.executeUpdate() > 0) {
                    return;
                }
                statement.clearBindings();
                bindString(statement, 1, row.rawValue);
                // The insert puts rawValue first, so the shared columns start at index 2 here,
                // where the update starts them at 1.
                bindBarcode(statement, 2, row);
                statement.executeInsert();
                return;
            }
            case 4: {
                RequestConfig row = (RequestConfig) entity;
                statement.clearBindings();
                // Same layout as the kind 1 insert: rawValue at 1, the rest from 2.
                bindString(statement, 1, row.rawValue);
                bindBarcode(statement, 2, row);
                statement.executeInsert();
                return;
            }
            case 2:
                statement.clearBindings();
                // The entity is the raw value itself; REPLACE lets an already starred code be
                // starred again without a conflict.
                bindString(statement, 1, (String) entity);
                statement.executeInsert();
                return;
            case 5: {
                ScanResult code = (ScanResult) entity;
                statement.clearBindings();
                bindString(statement, 1, code.rawValue);
                statement.bindLong(2, code.type);
                statement.bindLong(3, code.updatedDate);
                statement.executeInsert();
                return;
            }
            case 6: {
                BarcodeCountry country = (BarcodeCountry) entity;
                statement.clearBindings();
                // The prefix fills the `code` column and the country's code fills the `alpha2`
                // column, in the column order of createQuery kind 6.
                statement.bindLong(1, country.prefix);
                bindString(statement, 2, country.code);
                bindString(statement, 3, country.country);
                statement.executeInsert();
                return;
            }
            default: {
                // 3 and 7 take a pair: raw value, then the image or the note.
                String[] pair = (String[]) entity;
                statement.clearBindings();
                // The pair needs at least two elements, and their order decides which column gets
                // which string.
                bindString(statement, 1, pair[0]);
                bindString(statement, 2, pair[1]);
                statement.executeInsert();
            }
        }
    }

    /**
     * Raw List: each element must be the entity type of this kind, or the cast inside insert
     * throws; rows before the failing one are already written, and the caller's transaction
     * decides whether they stay.
     */
    public void insertAll(List entities) {
        for (Object entity : entities) {
            insert(entity);
        }
    }

    /**
     * Turns a Java null into SQL NULL, so optional text is never passed to the statement's
     * bindString as null.
     */
    private static void bindString(BoundStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Same for boxed integers; a non-null value is widened to long.
     */
    private static void bindInt(BoundStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /** Binds the 68 columns after rawValue, from parameter index first on. */
    private static void bindBarcode(BoundStatement s, int first, RequestConfig row) {
        // i moves on by one per column; starting from first = 1 the last column lands at 68, from
        // first = 2 at 69.
        int i = first;
        s.bindLong(i++, row.format);
        bindString(s, i++, row.displayValue);
        s.bindLong(i++, row.valueFormat);
        bindString(s, i++, row.country);
        // The saved date is stored as epoch milliseconds from Date.getTime, or as NULL when there
        // is none.
        if (row.timestamp == null) {
            s.bindNull(i++);
        } else {
            s.bindLong(i++, row.timestamp.getTime());
        }
        EmailData email = row.email;
        bindInt(s, i++, email == null ? null : email.type);
        bindString(s, i++, email == null ? null : email.address);
        bindString(s, i++, email == null ? null : email.subject);
        bindString(s, i++, email == null ? null : email.body);
        QrCodeJson phone = row.phone;
        bindInt(s, i++, phone == null ? null : phone.type);
        bindString(s, i++, phone == null ? null : phone.number);
        MessageData sms = row.sms;
        // The SMS text goes to sms_message and its address to sms_phoneNumber, following the
        // column order.
        bindString(s, i++, sms == null ? null : sms.text);
        bindString(s, i++, sms == null ? null : sms.address);
        WifiData wifi = row.wifi;
        bindString(s, i++, wifi == null ? null : wifi.ssid);
        bindString(s, i++, wifi == null ? null : wifi.password);
        bindInt(s, i++, wifi == null ? null : wifi.encryptionType);
        MessageData url = row.url;
        // url has the MessageData shape: text fills url_title and address fills url_url.
        bindString(s, i++, url == null ? null : url.text);
        bindString(s, i++, url == null ? null : url.address);
        GeoData geo = row.geo;
        // A missing point still takes both geo columns, so the later indices stay aligned.
        if (geo == null) {
            s.bindNull(i++);
            s.bindNull(i++);
        } else {
            s.bindDouble(i++, geo.latitude);
            s.bindDouble(i++, geo.longitude);
        }
        CalendarEventData event = row.calendarEvent;
        bindString(s, i++, event == null ? null : event.summary);
        bindString(s, i++, event == null ? null : event.description);
        bindString(s, i++, event == null ? null : event.location);
        bindString(s, i++, event == null ? null : event.organizer);
        bindString(s, i++, event == null ? null : event.status);
        // Each date takes eight columns and bindDateTime returns the next free index; from first =
        // 1 the start date fills 26 to 33 and the end date 34 to 41.
        i = bindDateTime(s, i, event == null ? null : event.start);
        i = bindDateTime(s, i, event == null ? null : event.end);
        ContactData contact = row.contact;
        // The contact's name is read as a CalendarEvent, the type that BarcodeMapper.toRow stores
        // it as.
        CalendarEvent name = contact == null ? null : (CalendarEvent) contact.name;
        bindString(s, i++, contact == null ? null : contact.organization);
        bindString(s, i++, contact == null ? null : contact.title);
        // Each list becomes one text column: phones and addresses as JSON entries that each end in
        // ";", e-mails through AppUtils.joinEmails, URLs joined by commas.
        bindString(s, i++, contact == null ? null : joinPhones((List) contact.phones));
        bindString(s, i++, contact == null ? null : AppUtils.joinEmails((List) contact.emails));
        bindString(s, i++, contact == null || contact.urls == null ? null : String.join(",", (String[]) contact.urls));
        bindString(s, i++, contact == null ? null : joinAddresses((List) contact.addresses));
        bindString(s, i++, name == null ? null : name.formattedName);
        bindString(s, i++, name == null ? null : name.pronunciation);
        bindString(s, i++, name == null ? null : name.prefix);
        bindString(s, i++, name == null ? null : name.first);
        bindString(s, i++, name == null ? null : name.middle);
        bindString(s, i++, name == null ? null : name.last);
        bindString(s, i++, name == null ? null : name.suffix);
        DriverLicenseData license = row.driverLicense;
        bindString(s, i++, license == null ? null : license.documentType);
        bindString(s, i++, license == null ? null : license.firstName);
        bindString(s, i++, license == null ? null : license.middleName);
        bindString(s, i++, license == null ? null : license.lastName);
        bindString(s, i++, license == null ? null : license.gender);
        bindString(s, i++, license == null ? null : license.addressStreet);
        bindString(s, i++, license == null ? null : license.addressCity);
        bindString(s, i++, license == null ? null : license.addressState);
        bindString(s, i++, license == null ? null : license.addressZip);
        bindString(s, i++, license == null ? null : license.licenseNumber);
        bindString(s, i++, license == null ? null : license.issueDate);
        bindString(s, i++, license == null ? null : license.expiryDate);
        bindString(s, i++, license == null ? null : license.birthDate);
        // There is no increment after the final column; an extra one would point past the
        // statement's parameters.
        bindString(s, i, license == null ? null : license.issuingCountry);
    }

    private static int bindDateTime(BoundStatement s, int i, DateTimeData date) {
        if (date == null) {
            // A missing date still uses its eight slots, all NULL, and the method returns i + 8.
            for (int end = i + 8; i < end; i++) {
                s.bindNull(i);
            }
            return i;
        }
        s.bindLong(i++, date.year);
        s.bindLong(i++, date.month);
        s.bindLong(i++, date.day);
        s.bindLong(i++, date.hours);
        s.bindLong(i++, date.minutes);
        s.bindLong(i++, date.seconds);
        // isUtc is stored as 1 or 0.
        s.bindLong(i++, date.isUtc ? 1 : 0);
        bindString(s, i++, date.rawValue);
        return i;
    }

    /** The contact_phones column: each phone's JSON followed by ";", as the row reader splits it. */
    private static String joinPhones(List phones) {
        // An empty or missing list stores NULL, but a list that holds only null entries yields an
        // empty string.
        if (phones == null || phones.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Object phone : phones) {
            if (phone != null) {
                // Each phone is written with its own toJson; two phones give json1;json2; with a
                // trailing separator.
                builder.append(((QrCodeJson) phone).toJson()).append(";");
            }
        }
        return builder.toString();
    }

    /** The contact_addresses column: each address as {type, addressLines} JSON followed by ";". */
    private static String joinAddresses(List addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Object entry : addresses) {
            AddressData address = (AddressData) entry;
            // Null entries are skipped, as in joinPhones.
            if (address == null) {
                continue;
            }
            try {
                JSONObject object = new JSONObject();
                object.put("type", address.type);
                JSONArray lines = new JSONArray();
                // A null addressLines is written as an empty JSON array.
                if (address.addressLines != null) {
                    for (String line : address.addressLines) {
                        lines.put(line);
                    }
                }
                object.put("addressLines", lines);
                builder.append(object).append(";");
            } catch (JSONException e) {
                // An address that fails is logged and left out; the others are still written.
                Logger2.printError(e);
            }
        }
        return builder.toString();
    }
}
