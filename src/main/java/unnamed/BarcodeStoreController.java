/*
 * Reads scanned barcodes from the Room table Barcode and runs the Pro purchase item of the
 * settings screen, with the constructor used fixing the role. Each query method builds its SQL,
 * binds arguments in placeholder order, runs it on the database held in database, and maps every
 * row into a RequestConfig. Each nested part of that object stays null when all of its columns are
 * NULL. The settings role registers a click listener, creates and connects the billing client when
 * billing is enabled, and keeps the Pro views in step with the stored is_pro flag.
 * onPurchasesUpdated may acknowledge a purchase and then calls unlockPro, which saves the flag and
 * refreshes the views.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Several roles, chosen by the constructor; the fields carry the names of the settings role:
 * <ul>
 * <li>the Barcode DAO (starDao()): database is the app database; proButton, activity and
 * delayedTask are the insert adapters of Barcode, BarcodeStar and BarcodeImage (BarcodeInsertAdapter
 * kinds 1, 2 and 3); handler, proBadge, billingClient and dataHolder are the statements that delete
 * a scan, unstar a scan, delete all scans and delete all notes (BarcodeStatementFactory kinds 0 to
 * 3).</li>
 * <li>the settings screen's Pro item: database is the SettingsModel, activity the screen, proButton
 * the Pro item, proBadge the "already premium" label, handler a main-thread Handler, delayedTask a
 * task that starts the billing connection (Callback2 kind 10) and billingClient the billing client,
 * if billing is enabled.</li>
 * <li>a holder of the eight values of the String constructor, which nothing creates.</li>
 * </ul>
 */
public final class BarcodeStoreController {
    /**
     * In the DAO role this holds a Qr2AppDatabase and in the settings role a SettingsModel. The
     * query methods cast it to RoomDatabase, while refreshProUi and unlockPro cast it to
     * SettingsModel. Calling a method meant for the other role therefore fails with
     * ClassCastException at that cast.
     */
    public final Object database;
    /**
     * In the settings role this is the view passed as prompt. The constructor attaches the click
     * listener to it, and refreshProUi ties its visibility to isBillingEnabled.
     */
    public final Object proButton;
    /**
     * In the settings role this holds the Qr2SettingsActivity. onPurchasesUpdated casts it back to
     * show the error message on that screen.
     */
    public final Object activity;
    /**
     * refreshProUi reads this in the settings role and ties its visibility to the is_pro
     * preference.
     */
    public final Object proBadge;
    /**
     * Not final, because the settings constructor assigns it only when billing is enabled.
     * Otherwise it stays null, and both startBillingConnection and onPurchasesUpdated test it for
     * null before using it.
     */
    public Object billingClient;
    /**
     * In the settings role this is a Handler on the main looper, and it is the first field that
     * constructor fills after delayedTask.
     */
    public final Object handler;
    /**
     * In the settings role this is a Callback2 built with this object and kind 10. None of the
     * methods in this class post or run it.
     */
    public final Object delayedTask;
    /**
     * Not final, and the settings constructor never sets it, so it stays null in that role. Only
     * the DAO and String constructors fill it.
     */
    public Object dataHolder;

    /**
     * Builds the DAO role. Every adapter and statement factory receives the same database instance
     * that the field database keeps, so writes made through them and reads made by the query
     * methods below target one database. The integer passed with each BarcodeInsertAdapter and
     * BarcodeStatementFactory selects which kind it is. Reordering those arguments would change
     * what each field refers to.
     */
    public BarcodeStoreController(Qr2AppDatabase database) {
        this.database = database;
        this.proButton = new BarcodeInsertAdapter(database, 1);
        this.activity = new BarcodeInsertAdapter(database, 2);
        this.delayedTask = new BarcodeInsertAdapter(database, 3);
        new BarcodeInsertAdapter(database, 4);
        this.handler = new BarcodeStatementFactory(database, 0);
        this.proBadge = new BarcodeStatementFactory(database, 1);
        this.billingClient = new BarcodeStatementFactory(database, 2);
        this.dataHolder = new BarcodeStatementFactory(database, 3);
        new AtomicBoolean(false);
    }

    /**
     * Stores its eight arguments unchanged, one per field, with no null checks. Each value loses
     * its static type in an Object field, so a reader must cast it back to the type passed here,
     * for example activity back to ArrayList and dataHolder back to BarcodeDraft.
     */
    public BarcodeStoreController(String error, String prompt, ArrayList imagePath, String cane, String confirmation, String rawValueFilter, String format, BarcodeDraft enrollUid) {
        this.database = error;
        this.proButton = prompt;
        this.activity = imagePath;
        this.delayedTask = cane;
        this.handler = confirmation;
        this.proBadge = rawValueFilter;
        this.billingClient = format;
        this.dataHolder = enrollUid;
    }

    /**
     * Builds the settings role. The fields are assigned before the listener, billing and UI calls
     * because ClickListener, startBillingConnection and refreshProUi all read fields of this
     * object. refreshProUi in particular casts database and reads proButton and proBadge, which
     * would still be null if it ran earlier.
     */
    public BarcodeStoreController(Qr2SettingsActivity errorContainer, SettingsModel payload, View prompt, View confirmation) {
        // Any Throwable raised while wiring the screen, checked ones included, leaves the
        // constructor through sneakyThrow unchanged. Callers therefore see the original exception
        // type rather than a wrapper.
        try {
            this.delayedTask = new Callback2(this, 10);
            // The Handler is bound to the main Looper whatever thread runs the constructor, so
            // anything posted to it runs on the UI thread.
            this.handler = new Handler(Looper.getMainLooper());
            this.database = payload;
            this.activity = errorContainer;
            this.proButton = prompt;
            this.proBadge = confirmation;
            // The listener receives this object with kind 4. It is attached even when billing is
            // disabled, and in that case refreshProUi below passes false for this same view.
            prompt.setOnClickListener(new ClickListener(this, 4));
            // With billing disabled, billingClient stays null and no connection is attempted; the
            // Pro views are still refreshed below.
            if (payload.isBillingEnabled()) {
                ConfigBuilder config = new ConfigBuilder(15);
                // billingClient must be assigned before startBillingConnection runs, because that
                // method reads the field and returns at once when it is null.
                this.billingClient = new tg(config, errorContainer, this);
                this.startBillingConnection();
            }
            // Runs last, so it sees the final billingClient decision and the is_pro value stored
            // when the screen is created.
            this.refreshProUi();
        } catch (Throwable thrown) {
            // Written as throw sneakyThrow(...) so the compiler treats the catch block as ending
            // here. sneakyThrow itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns every Barcode row whose rawValue matches the LIKE pattern, newest updatedTime first,
     * as a list of RequestConfig. The pattern is bound exactly as given, so the caller must supply
     * any wildcards. For example, "%wifi%" finds any value containing wifi, while "wifi" matches
     * only that whole text, compared case-insensitively for ASCII letters under SQLite's default
     * LIKE. No matches give an empty list, not null.
     */
    public ArrayList findByRawValue(String pattern) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        // One bind argument is reserved because this SQL holds exactly one ? placeholder. The
        // count must match the placeholders, or binding position 1 would fail.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM Barcode WHERE rawValue LIKE ? ORDER BY updatedTime DESC");
        // A null pattern is bound as SQL NULL. Because rawValue LIKE NULL is never true in SQLite,
        // the call then returns an empty list.
        if (pattern == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pattern);
        }
        // Room's guard that rejects this blocking query when it is issued from inside a suspending
        // transaction. It runs before any cursor is opened.
        roomDatabase.assertNotSuspendingTransaction();
        // The query runs synchronously on the calling thread. The cursor it returns stays open
        // until the finally block below closes it.
        Cursor cursor = roomDatabase.query(statement);
        ArrayList barcodes;
        // Everything that reads the cursor sits inside this try. The cursor is then closed and the
        // statement released even when a column lookup or a row conversion throws.
        try {
            // Column positions are looked up once by name before the loop, so each row is read by
            // index. A column renamed in the Barcode table must be renamed in every lookup here
            // and in the three other query methods.
            int rawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "rawValue");
            int formatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "format");
            int displayValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "displayValue");
            int valueFormatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "valueFormat");
            int countryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "country");
            int updatedTimeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "updatedTime");
            int emailTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_type");
            int emailAddressIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_address");
            int emailSubjectIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_subject");
            int emailBodyIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_body");
            int phoneTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_type");
            int phoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_number");
            int smsMessageIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_message");
            int smsPhoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_phoneNumber");
            int wifiSsidIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_ssid");
            int wifiPasswordIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_password");
            int wifiEncryptionTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_encryptionType");
            int urlTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_title");
            int urlUrlIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_url");
            int geoLatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lat");
            int geoLngIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lng");
            int eventSummaryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_summary");
            int eventDescriptionIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_description");
            int eventLocationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_location");
            int eventOrganizerIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_organizer");
            int eventStatusIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_status");
            int startYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_year");
            int startMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_month");
            int startDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_day");
            int startHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_hours");
            int startMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_minutes");
            int startSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_seconds");
            int startIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_isUtc");
            int startRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_rawValue");
            int endYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_year");
            int endMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_month");
            int endDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_day");
            int endHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_hours");
            int endMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_minutes");
            int endSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_seconds");
            int endIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_isUtc");
            int endRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_rawValue");
            int organizationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_organization");
            int contactTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_title");
            int phonesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_phones");
            int emailsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_emails");
            int urlsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_urls");
            int addressesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_addresses");
            int formattedNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_formattedName");
            int pronunciationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_pronunciation");
            int prefixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_prefix");
            int firstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_first");
            int middleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_middle");
            int lastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_last");
            int suffixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_suffix");
            int documentTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensedocumentType");
            int licenseFirstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensefirstName");
            int licenseMiddleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensemiddleName");
            int licenseLastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselastName");
            int genderIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensegender");
            int streetIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressStreet");
            int cityIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressCity");
            int stateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressState");
            int zipIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressZip");
            int licenseNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselicenseNumber");
            int issueDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissueDate");
            int expiryDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseexpiryDate");
            int birthDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensebirthDate");
            int issuingCountryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissuingCountry");
            // Sizes the list to the row count up front, so adding rows never grows the backing
            // array. An empty result gives a list with capacity 0.
            barcodes = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row and returns false after the last one, so each
            // row is visited once in the ORDER BY order.
            while (cursor.moveToNext()) {
                EmailData emailData;
                // The email part is null only when all four email columns are NULL. If any one is
                // set, for example only email_address, an EmailData is built and the remaining
                // string parts come back as null.
                if (cursor.isNull(emailTypeIndex) && cursor.isNull(emailAddressIndex) && cursor.isNull(emailSubjectIndex) && cursor.isNull(emailBodyIndex)) {
                    emailData = null;
                } else {
                    int emailType = cursor.getInt(emailTypeIndex);
                    String emailAddress = cursor.isNull(emailAddressIndex) ? null : cursor.getString(emailAddressIndex);
                    String emailSubject = cursor.isNull(emailSubjectIndex) ? null : cursor.getString(emailSubjectIndex);
                    String emailBody = cursor.isNull(emailBodyIndex) ? null : cursor.getString(emailBodyIndex);
                    emailData = new EmailData(emailType, emailAddress, emailSubject, emailBody);
                }
                QrCodeJson qrCodeJson;
                // The phone part follows the same all-NULL rule over two columns. The result is
                // kept in a QrCodeJson, which becomes requestConfig.phone further down.
                if (cursor.isNull(phoneTypeIndex) && cursor.isNull(phoneNumberIndex)) {
                    qrCodeJson = null;
                } else {
                    int phoneType = cursor.getInt(phoneTypeIndex);
                    String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                    qrCodeJson = new QrCodeJson(phoneType, phoneNumber);
                }
                MessageData messageData;
                // The SMS text and number go into a MessageData through its two-argument
                // constructor. That object later becomes requestConfig.sms.
                if (cursor.isNull(smsMessageIndex) && cursor.isNull(smsPhoneNumberIndex)) {
                    messageData = null;
                } else {
                    String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
                    String smsPhoneNumber = cursor.isNull(smsPhoneNumberIndex) ? null : cursor.getString(smsPhoneNumberIndex);
                    messageData = new MessageData(smsMessage, smsPhoneNumber);
                }
                WifiData wifiData;
                // The Wi-Fi part is null only when SSID, password and encryption type are all
                // NULL. A network with an SSID but a NULL password still yields a WifiData whose
                // password is null.
                if (cursor.isNull(wifiSsidIndex) && cursor.isNull(wifiPasswordIndex) && cursor.isNull(wifiEncryptionTypeIndex)) {
                    wifiData = null;
                } else {
                    String ssid = cursor.isNull(wifiSsidIndex) ? null : cursor.getString(wifiSsidIndex);
                    String password = cursor.isNull(wifiPasswordIndex) ? null : cursor.getString(wifiPasswordIndex);
                    int encryptionType = cursor.getInt(wifiEncryptionTypeIndex);
                    wifiData = new WifiData(ssid, password, encryptionType);
                }
                MessageData messageData2;
                // The URL part reuses MessageData instead of a type of its own. url_title goes
                // into text and url_url into address, and the object becomes requestConfig.url,
                // separate from the SMS MessageData above.
                if (cursor.isNull(urlTitleIndex) && cursor.isNull(urlUrlIndex)) {
                    messageData2 = null;
                } else {
                    messageData2 = new MessageData();
                    messageData2.text = cursor.isNull(urlTitleIndex) ? null : cursor.getString(urlTitleIndex);
                    messageData2.address = cursor.isNull(urlUrlIndex) ? null : cursor.getString(urlUrlIndex);
                }
                GeoData geoData;
                // Coordinates are read as doubles. A row with geo_lat 48.85 and geo_lng 2.35 gives
                // a GeoData holding exactly those two values.
                if (cursor.isNull(geoLatIndex) && cursor.isNull(geoLngIndex)) {
                    geoData = null;
                } else {
                    geoData = new GeoData();
                    geoData.latitude = cursor.getDouble(geoLatIndex);
                    geoData.longitude = cursor.getDouble(geoLngIndex);
                }
                CalendarEventData calendarEventData;
                // The event as a whole is null only when all 21 of its columns are NULL: five
                // descriptive strings plus eight start columns and eight end columns. A row
                // holding only a start date therefore still produces a CalendarEventData whose
                // summary, description, location, organizer and status are null.
                if (cursor.isNull(eventSummaryIndex) && cursor.isNull(eventDescriptionIndex)
                        && cursor.isNull(eventLocationIndex) && cursor.isNull(eventOrganizerIndex) && cursor.isNull(eventStatusIndex)
                        && cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex)
                        && cursor.isNull(startHoursIndex) && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex)
                        && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)
                        && cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex)
                        && cursor.isNull(endHoursIndex) && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex)
                        && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                    calendarEventData = null;
                } else {
                    DateTimeData dateTimeData;
                    // The start time is checked on its own over its eight columns, so an event can
                    // carry a null start while its descriptive fields are set.
                    if (cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex) && cursor.isNull(startHoursIndex)
                            && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex) && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)) {
                        dateTimeData = null;
                    } else {
                        dateTimeData = new DateTimeData();
                        dateTimeData.year = cursor.getInt(startYearIndex);
                        dateTimeData.month = cursor.getInt(startMonthIndex);
                        dateTimeData.day = cursor.getInt(startDayIndex);
                        dateTimeData.hours = cursor.getInt(startHoursIndex);
                        dateTimeData.minutes = cursor.getInt(startMinutesIndex);
                        dateTimeData.seconds = cursor.getInt(startSecondsIndex);
                        // Stored as an integer flag: any non-zero value, such as 1, gives true,
                        // and 0 gives false.
                        dateTimeData.isUtc = cursor.getInt(startIsUtcIndex) != 0;
                        dateTimeData.rawValue = cursor.isNull(startRawValueIndex) ? null : cursor.getString(startRawValueIndex);
                    }
                    DateTimeData dateTimeData2;
                    // The end time mirrors the start block using the calendarEvent_end_ columns.
                    // Start and end are decided independently, so one may be null while the other
                    // is filled.
                    if (cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex) && cursor.isNull(endHoursIndex)
                            && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex) && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                        dateTimeData2 = null;
                    } else {
                        dateTimeData2 = new DateTimeData();
                        dateTimeData2.year = cursor.getInt(endYearIndex);
                        dateTimeData2.month = cursor.getInt(endMonthIndex);
                        dateTimeData2.day = cursor.getInt(endDayIndex);
                        dateTimeData2.hours = cursor.getInt(endHoursIndex);
                        dateTimeData2.minutes = cursor.getInt(endMinutesIndex);
                        dateTimeData2.seconds = cursor.getInt(endSecondsIndex);
                        dateTimeData2.isUtc = cursor.getInt(endIsUtcIndex) != 0;
                        dateTimeData2.rawValue = cursor.isNull(endRawValueIndex) ? null : cursor.getString(endRawValueIndex);
                    }
                    // The event is assembled only after both date parts are decided, so start and
                    // end may each be null inside a non-null event.
                    calendarEventData = new CalendarEventData();
                    calendarEventData.summary = cursor.isNull(eventSummaryIndex) ? null : cursor.getString(eventSummaryIndex);
                    calendarEventData.description = cursor.isNull(eventDescriptionIndex) ? null : cursor.getString(eventDescriptionIndex);
                    calendarEventData.location = cursor.isNull(eventLocationIndex) ? null : cursor.getString(eventLocationIndex);
                    calendarEventData.organizer = cursor.isNull(eventOrganizerIndex) ? null : cursor.getString(eventOrganizerIndex);
                    calendarEventData.status = cursor.isNull(eventStatusIndex) ? null : cursor.getString(eventStatusIndex);
                    calendarEventData.start = dateTimeData;
                    calendarEventData.end = dateTimeData2;
                }
                ContactData contactData;
                // A contact exists unless all 13 of its columns are NULL: six contact columns plus
                // seven name columns.
                if (cursor.isNull(organizationIndex) && cursor.isNull(contactTitleIndex) && cursor.isNull(phonesIndex)
                        && cursor.isNull(emailsIndex) && cursor.isNull(urlsIndex) && cursor.isNull(addressesIndex)
                        && cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex)
                        && cursor.isNull(firstNameIndex) && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                    contactData = null;
                } else {
                    CalendarEvent calendarEvent;
                    // The name part is nested inside the contact and decided over the seven name
                    // columns alone. A contact with only an organization gets a null name.
                    if (cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex) && cursor.isNull(firstNameIndex)
                            && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                        calendarEvent = null;
                    } else {
                        String formattedName = cursor.isNull(formattedNameIndex) ? null : cursor.getString(formattedNameIndex);
                        String pronunciation = cursor.isNull(pronunciationIndex) ? null : cursor.getString(pronunciationIndex);
                        String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                        // CalendarEvent is the type the contact name is stored in here. Its
                        // constructor takes the seven name strings in this order: formatted name,
                        // pronunciation, prefix, first, middle, last, suffix. Swapping arguments
                        // would silently swap fields.
                        calendarEvent = new CalendarEvent(formattedName, pronunciation, prefix, firstName, middleName, lastName, suffix);
                    }
                    contactData = new ContactData();
                    contactData.organization = cursor.isNull(organizationIndex) ? null : cursor.getString(organizationIndex);
                    contactData.title = cursor.isNull(contactTitleIndex) ? null : cursor.getString(contactTitleIndex);
                    // Phone and e-mail lists are each stored as one text column and turned back
                    // into objects by helpers. Each helper receives null when its column is NULL.
                    contactData.phones = ContactFormatter.parsePhones(cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex));
                    contactData.emails = AppUtils.toEmailList(cursor.isNull(emailsIndex) ? null : cursor.getString(emailsIndex));
                    String urls = cursor.isNull(urlsIndex) ? null : cursor.getString(urlsIndex);
                    String[] urlParts;
                    // contact_urls is one comma-joined string. split with limit -1 keeps empty
                    // pieces, trailing ones included: "a.com,,b.com," gives four entries, "a.com",
                    // "", "b.com" and "". An empty string gives a single empty entry rather than
                    // an empty array.
                    if (urls != null) {
                        try {
                            try {
                                urlParts = urls.split(",", -1);
                            } catch (Exception e) {
                                urlParts = null;
                            }
                        } catch (Exception e) {
                            urlParts = null;
                        }
                    } else {
                        urlParts = null;
                    }
                    contactData.urls = urlParts;
                    // Addresses, like phones, are rebuilt from their stored text by a
                    // ContactFormatter helper.
                    contactData.addresses = ContactFormatter.parseAddresses(cursor.isNull(addressesIndex) ? null : cursor.getString(addressesIndex));
                    // The name part decided above is attached last. It is null when all seven name
                    // columns are NULL.
                    contactData.name = calendarEvent;
                }
                DriverLicenseData driverLicenseData;
                // The licence part is null only when all 14 driverLicense columns are NULL. Every
                // field is text, so each non-NULL column is copied as a string with no parsing;
                // dates, for instance, stay in their stored text form.
                if (cursor.isNull(documentTypeIndex) && cursor.isNull(licenseFirstNameIndex) && cursor.isNull(licenseMiddleNameIndex) && cursor.isNull(licenseLastNameIndex)
                        && cursor.isNull(genderIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(stateIndex)
                        && cursor.isNull(zipIndex) && cursor.isNull(licenseNumberIndex)
                        && cursor.isNull(issueDateIndex) && cursor.isNull(expiryDateIndex) && cursor.isNull(birthDateIndex) && cursor.isNull(issuingCountryIndex)) {
                    driverLicenseData = null;
                } else {
                    driverLicenseData = new DriverLicenseData();
                    driverLicenseData.documentType = cursor.isNull(documentTypeIndex) ? null : cursor.getString(documentTypeIndex);
                    driverLicenseData.firstName = cursor.isNull(licenseFirstNameIndex) ? null : cursor.getString(licenseFirstNameIndex);
                    driverLicenseData.middleName = cursor.isNull(licenseMiddleNameIndex) ? null : cursor.getString(licenseMiddleNameIndex);
                    driverLicenseData.lastName = cursor.isNull(licenseLastNameIndex) ? null : cursor.getString(licenseLastNameIndex);
                    driverLicenseData.gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    driverLicenseData.addressStreet = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                    driverLicenseData.addressCity = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    driverLicenseData.addressState = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                    driverLicenseData.addressZip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                    driverLicenseData.licenseNumber = cursor.isNull(licenseNumberIndex) ? null : cursor.getString(licenseNumberIndex);
                    driverLicenseData.issueDate = cursor.isNull(issueDateIndex) ? null : cursor.getString(issueDateIndex);
                    driverLicenseData.expiryDate = cursor.isNull(expiryDateIndex) ? null : cursor.getString(expiryDateIndex);
                    driverLicenseData.birthDate = cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex);
                    driverLicenseData.issuingCountry = cursor.isNull(issuingCountryIndex) ? null : cursor.getString(issuingCountryIndex);
                }
                // The top-level barcode object carries the base columns plus every embedded part
                // built above, and any of those parts may be null.
                RequestConfig requestConfig = new RequestConfig();
                requestConfig.rawValue = cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex);
                // format and valueFormat are integer codes read with getInt. valueFormat is the
                // column that the format-filtered queries compare against.
                requestConfig.format = cursor.getInt(formatIndex);
                requestConfig.displayValue = cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex);
                requestConfig.valueFormat = cursor.getInt(valueFormatIndex);
                requestConfig.country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                // updatedTime is stored as a long and wrapped in java.util.Date, which treats it
                // as milliseconds since the Unix epoch. The query sorts on this same column.
                long updatedTime = cursor.getLong(updatedTimeIndex);
                requestConfig.timestamp = new Date(updatedTime);
                requestConfig.email = emailData;
                requestConfig.phone = qrCodeJson;
                requestConfig.sms = messageData;
                requestConfig.wifi = wifiData;
                requestConfig.url = messageData2;
                requestConfig.geo = geoData;
                requestConfig.calendarEvent = calendarEventData;
                requestConfig.contact = contactData;
                requestConfig.driverLicense = driverLicenseData;
                // Rows are appended in cursor order, so the returned list keeps the newest-first
                // order of the SQL.
                barcodes.add(requestConfig);
            }
        } finally {
            // The cursor is closed first. release then hands the RoomSQLiteQuery back to Room's
            // shared pool, so the statement object must not be used after this point.
            cursor.close();
            statement.release();
        }
        return barcodes;
    }

    /**
     * Looks up every Barcode row whose rawValue equals one of the given values exactly, with no
     * wildcards, newest first. The IN list gets one placeholder per element, so the SQL text
     * changes with the list size. Repeating a value does not repeat rows: passing ["x", "x"]
     * returns the matching row once. The list is read through an unchecked cast to List<String>,
     * so every element must be a String or null.
     */
    public ArrayList findByRawValues(List rawValues) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT * FROM Barcode WHERE rawValue IN (");
        int size = rawValues.size();
        // The count passed here must equal the number of bind calls below, because the statement
        // is acquired with the same size.
        ContactFormatter.appendPlaceholders(size, stringBuilder);
        // The closing parenthesis and the ordering are appended in the same expression that
        // acquires the statement. The SQL is therefore complete before Room receives it, with size
        // arguments reserved.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(size, stringBuilder.append(") ORDER BY updatedTime DESC").toString());
        // Bind positions are 1-based and follow list order. For ["a", null, "c"], position 1 gets
        // "a", position 2 gets NULL and position 3 gets "c".
        int argIndex = 1;
        for (String rawValue : (List<String>) rawValues) {
            // A null element is bound as NULL. Since rawValue IN (NULL) matches no row, nulls in
            // the list never add results.
            if (rawValue == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, rawValue);
            }
            argIndex++;
        }
        // From here on, query and cursor handling repeat findByRawValue; among the four lookups,
        // only the SQL and its bindings differ.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(statement);
        ArrayList barcodes;
        try {
            // Indexes are fetched by column name, not by position, so the mapping keeps working if
            // the table's column order differs from the order listed here.
            int rawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "rawValue");
            int formatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "format");
            int displayValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "displayValue");
            int valueFormatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "valueFormat");
            int countryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "country");
            int updatedTimeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "updatedTime");
            int emailTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_type");
            int emailAddressIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_address");
            int emailSubjectIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_subject");
            int emailBodyIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_body");
            int phoneTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_type");
            int phoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_number");
            int smsMessageIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_message");
            int smsPhoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_phoneNumber");
            int wifiSsidIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_ssid");
            int wifiPasswordIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_password");
            int wifiEncryptionTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_encryptionType");
            int urlTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_title");
            int urlUrlIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_url");
            int geoLatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lat");
            int geoLngIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lng");
            int eventSummaryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_summary");
            int eventDescriptionIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_description");
            int eventLocationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_location");
            int eventOrganizerIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_organizer");
            int eventStatusIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_status");
            int startYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_year");
            int startMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_month");
            int startDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_day");
            int startHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_hours");
            int startMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_minutes");
            int startSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_seconds");
            int startIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_isUtc");
            int startRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_rawValue");
            int endYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_year");
            int endMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_month");
            int endDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_day");
            int endHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_hours");
            int endMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_minutes");
            int endSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_seconds");
            int endIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_isUtc");
            int endRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_rawValue");
            int organizationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_organization");
            int contactTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_title");
            int phonesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_phones");
            int emailsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_emails");
            int urlsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_urls");
            int addressesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_addresses");
            int formattedNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_formattedName");
            int pronunciationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_pronunciation");
            int prefixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_prefix");
            int firstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_first");
            int middleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_middle");
            int lastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_last");
            int suffixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_suffix");
            int documentTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensedocumentType");
            int licenseFirstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensefirstName");
            int licenseMiddleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensemiddleName");
            int licenseLastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselastName");
            int genderIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensegender");
            int streetIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressStreet");
            int cityIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressCity");
            int stateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressState");
            int zipIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressZip");
            int licenseNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselicenseNumber");
            int issueDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissueDate");
            int expiryDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseexpiryDate");
            int birthDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensebirthDate");
            int issuingCountryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissuingCountry");
            // The capacity comes from the cursor's row count, which for this IN query is at most
            // the number of distinct matching rows.
            barcodes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EmailData emailData;
                // For a row where only the wifi_ columns are filled, this test and every other
                // part test except the Wi-Fi one pass. Only requestConfig.wifi ends up set.
                if (cursor.isNull(emailTypeIndex) && cursor.isNull(emailAddressIndex) && cursor.isNull(emailSubjectIndex) && cursor.isNull(emailBodyIndex)) {
                    emailData = null;
                } else {
                    int emailType = cursor.getInt(emailTypeIndex);
                    String emailAddress = cursor.isNull(emailAddressIndex) ? null : cursor.getString(emailAddressIndex);
                    String emailSubject = cursor.isNull(emailSubjectIndex) ? null : cursor.getString(emailSubjectIndex);
                    String emailBody = cursor.isNull(emailBodyIndex) ? null : cursor.getString(emailBodyIndex);
                    emailData = new EmailData(emailType, emailAddress, emailSubject, emailBody);
                }
                QrCodeJson qrCodeJson;
                // phone_type is read only once at least one phone column is non-NULL. A row with
                // phone_number "+1555" and a NULL phone_type still builds a QrCodeJson.
                if (cursor.isNull(phoneTypeIndex) && cursor.isNull(phoneNumberIndex)) {
                    qrCodeJson = null;
                } else {
                    int phoneType = cursor.getInt(phoneTypeIndex);
                    String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                    qrCodeJson = new QrCodeJson(phoneType, phoneNumber);
                }
                MessageData messageData;
                if (cursor.isNull(smsMessageIndex) && cursor.isNull(smsPhoneNumberIndex)) {
                    messageData = null;
                } else {
                    String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
                    String smsPhoneNumber = cursor.isNull(smsPhoneNumberIndex) ? null : cursor.getString(smsPhoneNumberIndex);
                    messageData = new MessageData(smsMessage, smsPhoneNumber);
                }
                WifiData wifiData;
                // The encryption type is read as an int alongside the two strings. The three
                // values are passed to WifiData in the order SSID, password, encryption type.
                if (cursor.isNull(wifiSsidIndex) && cursor.isNull(wifiPasswordIndex) && cursor.isNull(wifiEncryptionTypeIndex)) {
                    wifiData = null;
                } else {
                    String ssid = cursor.isNull(wifiSsidIndex) ? null : cursor.getString(wifiSsidIndex);
                    String password = cursor.isNull(wifiPasswordIndex) ? null : cursor.getString(wifiPasswordIndex);
                    int encryptionType = cursor.getInt(wifiEncryptionTypeIndex);
                    wifiData = new WifiData(ssid, password, encryptionType);
                }
                MessageData messageData2;
                // Only url_title and url_url decide this part. A URL with a title but no link
                // still yields an object whose address is null.
                if (cursor.isNull(urlTitleIndex) && cursor.isNull(urlUrlIndex)) {
                    messageData2 = null;
                } else {
                    messageData2 = new MessageData();
                    messageData2.text = cursor.isNull(urlTitleIndex) ? null : cursor.getString(urlTitleIndex);
                    messageData2.address = cursor.isNull(urlUrlIndex) ? null : cursor.getString(urlUrlIndex);
                }
                GeoData geoData;
                // The geo part needs only one of the two coordinates to be non-NULL before both
                // are read.
                if (cursor.isNull(geoLatIndex) && cursor.isNull(geoLngIndex)) {
                    geoData = null;
                } else {
                    geoData = new GeoData();
                    geoData.latitude = cursor.getDouble(geoLatIndex);
                    geoData.longitude = cursor.getDouble(geoLngIndex);
                }
                CalendarEventData calendarEventData;
                // This is the same 21-column test as in findByRawValue. The nested start and end
                // checks below test subsets of these columns, and they run only when this outer
                // test has failed.
                if (cursor.isNull(eventSummaryIndex) && cursor.isNull(eventDescriptionIndex)
                        && cursor.isNull(eventLocationIndex) && cursor.isNull(eventOrganizerIndex) && cursor.isNull(eventStatusIndex)
                        && cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex)
                        && cursor.isNull(startHoursIndex) && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex)
                        && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)
                        && cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex)
                        && cursor.isNull(endHoursIndex) && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex)
                        && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                    calendarEventData = null;
                } else {
                    DateTimeData dateTimeData;
                    if (cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex) && cursor.isNull(startHoursIndex)
                            && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex) && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)) {
                        dateTimeData = null;
                    } else {
                        dateTimeData = new DateTimeData();
                        dateTimeData.year = cursor.getInt(startYearIndex);
                        dateTimeData.month = cursor.getInt(startMonthIndex);
                        dateTimeData.day = cursor.getInt(startDayIndex);
                        dateTimeData.hours = cursor.getInt(startHoursIndex);
                        dateTimeData.minutes = cursor.getInt(startMinutesIndex);
                        dateTimeData.seconds = cursor.getInt(startSecondsIndex);
                        // This is the start time's own isUtc flag. The end time has a separate
                        // flag, so the two ends of one event may differ.
                        dateTimeData.isUtc = cursor.getInt(startIsUtcIndex) != 0;
                        dateTimeData.rawValue = cursor.isNull(startRawValueIndex) ? null : cursor.getString(startRawValueIndex);
                    }
                    DateTimeData dateTimeData2;
                    if (cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex) && cursor.isNull(endHoursIndex)
                            && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex) && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                        dateTimeData2 = null;
                    } else {
                        dateTimeData2 = new DateTimeData();
                        dateTimeData2.year = cursor.getInt(endYearIndex);
                        dateTimeData2.month = cursor.getInt(endMonthIndex);
                        dateTimeData2.day = cursor.getInt(endDayIndex);
                        dateTimeData2.hours = cursor.getInt(endHoursIndex);
                        dateTimeData2.minutes = cursor.getInt(endMinutesIndex);
                        dateTimeData2.seconds = cursor.getInt(endSecondsIndex);
                        dateTimeData2.isUtc = cursor.getInt(endIsUtcIndex) != 0;
                        dateTimeData2.rawValue = cursor.isNull(endRawValueIndex) ? null : cursor.getString(endRawValueIndex);
                    }
                    // A new CalendarEventData is made for each row, so entries in the list never
                    // share an event object.
                    calendarEventData = new CalendarEventData();
                    calendarEventData.summary = cursor.isNull(eventSummaryIndex) ? null : cursor.getString(eventSummaryIndex);
                    calendarEventData.description = cursor.isNull(eventDescriptionIndex) ? null : cursor.getString(eventDescriptionIndex);
                    calendarEventData.location = cursor.isNull(eventLocationIndex) ? null : cursor.getString(eventLocationIndex);
                    calendarEventData.organizer = cursor.isNull(eventOrganizerIndex) ? null : cursor.getString(eventOrganizerIndex);
                    calendarEventData.status = cursor.isNull(eventStatusIndex) ? null : cursor.getString(eventStatusIndex);
                    calendarEventData.start = dateTimeData;
                    calendarEventData.end = dateTimeData2;
                }
                ContactData contactData;
                if (cursor.isNull(organizationIndex) && cursor.isNull(contactTitleIndex) && cursor.isNull(phonesIndex)
                        && cursor.isNull(emailsIndex) && cursor.isNull(urlsIndex) && cursor.isNull(addressesIndex)
                        && cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex)
                        && cursor.isNull(firstNameIndex) && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                    contactData = null;
                } else {
                    CalendarEvent calendarEvent;
                    // When every name column is NULL but, say, contact_phones is set, the contact
                    // is kept and only its name is null.
                    if (cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex) && cursor.isNull(firstNameIndex)
                            && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                        calendarEvent = null;
                    } else {
                        String formattedName = cursor.isNull(formattedNameIndex) ? null : cursor.getString(formattedNameIndex);
                        String pronunciation = cursor.isNull(pronunciationIndex) ? null : cursor.getString(pronunciationIndex);
                        String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                        calendarEvent = new CalendarEvent(formattedName, pronunciation, prefix, firstName, middleName, lastName, suffix);
                    }
                    contactData = new ContactData();
                    contactData.organization = cursor.isNull(organizationIndex) ? null : cursor.getString(organizationIndex);
                    contactData.title = cursor.isNull(contactTitleIndex) ? null : cursor.getString(contactTitleIndex);
                    contactData.phones = ContactFormatter.parsePhones(cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex));
                    // The e-mail list column is decoded by AppUtils.toEmailList, a different
                    // helper class from the one used for phones and addresses.
                    contactData.emails = AppUtils.toEmailList(cursor.isNull(emailsIndex) ? null : cursor.getString(emailsIndex));
                    String urls = cursor.isNull(urlsIndex) ? null : cursor.getString(urlsIndex);
                    String[] urlParts;
                    if (urls != null) {
                        try {
                            try {
                                // Splitting keeps order and empty pieces. A value with no comma,
                                // such as "x", gives the one-element array ["x"].
                                urlParts = urls.split(",", -1);
                            } catch (Exception e) {
                                urlParts = null;
                            }
                        } catch (Exception e) {
                            urlParts = null;
                        }
                    } else {
                        urlParts = null;
                    }
                    contactData.urls = urlParts;
                    contactData.addresses = ContactFormatter.parseAddresses(cursor.isNull(addressesIndex) ? null : cursor.getString(addressesIndex));
                    contactData.name = calendarEvent;
                }
                DriverLicenseData driverLicenseData;
                // For a contact-only row, all 14 of these columns are NULL, so driverLicense is
                // null there.
                if (cursor.isNull(documentTypeIndex) && cursor.isNull(licenseFirstNameIndex) && cursor.isNull(licenseMiddleNameIndex) && cursor.isNull(licenseLastNameIndex)
                        && cursor.isNull(genderIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(stateIndex)
                        && cursor.isNull(zipIndex) && cursor.isNull(licenseNumberIndex)
                        && cursor.isNull(issueDateIndex) && cursor.isNull(expiryDateIndex) && cursor.isNull(birthDateIndex) && cursor.isNull(issuingCountryIndex)) {
                    driverLicenseData = null;
                } else {
                    driverLicenseData = new DriverLicenseData();
                    driverLicenseData.documentType = cursor.isNull(documentTypeIndex) ? null : cursor.getString(documentTypeIndex);
                    driverLicenseData.firstName = cursor.isNull(licenseFirstNameIndex) ? null : cursor.getString(licenseFirstNameIndex);
                    driverLicenseData.middleName = cursor.isNull(licenseMiddleNameIndex) ? null : cursor.getString(licenseMiddleNameIndex);
                    driverLicenseData.lastName = cursor.isNull(licenseLastNameIndex) ? null : cursor.getString(licenseLastNameIndex);
                    driverLicenseData.gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    driverLicenseData.addressStreet = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                    driverLicenseData.addressCity = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    driverLicenseData.addressState = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                    driverLicenseData.addressZip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                    driverLicenseData.licenseNumber = cursor.isNull(licenseNumberIndex) ? null : cursor.getString(licenseNumberIndex);
                    driverLicenseData.issueDate = cursor.isNull(issueDateIndex) ? null : cursor.getString(issueDateIndex);
                    driverLicenseData.expiryDate = cursor.isNull(expiryDateIndex) ? null : cursor.getString(expiryDateIndex);
                    driverLicenseData.birthDate = cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex);
                    driverLicenseData.issuingCountry = cursor.isNull(issuingCountryIndex) ? null : cursor.getString(issuingCountryIndex);
                }
                RequestConfig requestConfig = new RequestConfig();
                // rawValue is the column the IN list matched, so every non-null rawValue returned
                // here equals one of the requested values.
                requestConfig.rawValue = cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex);
                requestConfig.format = cursor.getInt(formatIndex);
                requestConfig.displayValue = cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex);
                requestConfig.valueFormat = cursor.getInt(valueFormatIndex);
                requestConfig.country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                long updatedTime = cursor.getLong(updatedTimeIndex);
                requestConfig.timestamp = new Date(updatedTime);
                requestConfig.email = emailData;
                requestConfig.phone = qrCodeJson;
                requestConfig.sms = messageData;
                requestConfig.wifi = wifiData;
                requestConfig.url = messageData2;
                requestConfig.geo = geoData;
                requestConfig.calendarEvent = calendarEventData;
                requestConfig.contact = contactData;
                requestConfig.driverLicense = driverLicenseData;
                barcodes.add(requestConfig);
            }
        } finally {
            // Cleanup mirrors the other lookups: the cursor is closed before the pooled statement
            // goes back.
            cursor.close();
            statement.release();
        }
        return barcodes;
    }

    /**
     * Narrows findByRawValues by also requiring valueFormat to be one of the given codes; both
     * conditions must hold. Each list gets its own IN group of placeholders, and all raw-value
     * arguments are bound before all format arguments because the groups appear in that order in
     * the SQL. Example: rawValues ["a", "b"] and valueFormats [2, 7] give four arguments: "a" at
     * 1, "b" at 2, 2 at 3 and 7 at 4.
     */
    public ArrayList findByRawValuesAndFormats(List rawValues, List valueFormats) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT * FROM Barcode WHERE rawValue IN (");
        int size = rawValues.size();
        ContactFormatter.appendPlaceholders(size, stringBuilder);
        // The AND joins the two groups, so a row must match one raw value and one format. A row
        // with value "a" but a format not in the list is left out.
        stringBuilder.append(") AND valueFormat IN (");
        int formatCount = valueFormats.size();
        ContactFormatter.appendPlaceholders(formatCount, stringBuilder);
        // The statement needs formatCount + size arguments, one for each placeholder across both
        // groups.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(formatCount + size, stringBuilder.append(") ORDER BY updatedTime DESC").toString());
        int argIndex = 1;
        for (String rawValue : (List<String>) rawValues) {
            if (rawValue == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, rawValue);
            }
            argIndex++;
        }
        // Format positions start right after the last raw-value position. With three raw values,
        // the first format is bound at 4.
        int formatArgIndex = size + 1;
        for (Integer valueFormat : (List<Integer>) valueFormats) {
            if (valueFormat == null) {
                statement.bindNull(formatArgIndex);
            } else {
                // Formats are bound as integers through bindLong, which widens each Integer. A
                // null element is bound as NULL and matches nothing.
                statement.bindLong(formatArgIndex, valueFormat.intValue());
            }
            formatArgIndex++;
        }
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(statement);
        ArrayList barcodes;
        try {
            // This is the same column lookup as in the other queries. SELECT * means the result
            // columns do not depend on which filters were used.
            int rawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "rawValue");
            int formatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "format");
            int displayValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "displayValue");
            int valueFormatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "valueFormat");
            int countryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "country");
            int updatedTimeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "updatedTime");
            int emailTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_type");
            int emailAddressIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_address");
            int emailSubjectIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_subject");
            int emailBodyIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_body");
            int phoneTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_type");
            int phoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_number");
            int smsMessageIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_message");
            int smsPhoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_phoneNumber");
            int wifiSsidIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_ssid");
            int wifiPasswordIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_password");
            int wifiEncryptionTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_encryptionType");
            int urlTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_title");
            int urlUrlIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_url");
            int geoLatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lat");
            int geoLngIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lng");
            int eventSummaryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_summary");
            int eventDescriptionIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_description");
            int eventLocationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_location");
            int eventOrganizerIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_organizer");
            int eventStatusIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_status");
            int startYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_year");
            int startMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_month");
            int startDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_day");
            int startHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_hours");
            int startMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_minutes");
            int startSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_seconds");
            int startIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_isUtc");
            int startRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_rawValue");
            int endYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_year");
            int endMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_month");
            int endDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_day");
            int endHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_hours");
            int endMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_minutes");
            int endSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_seconds");
            int endIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_isUtc");
            int endRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_rawValue");
            int organizationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_organization");
            int contactTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_title");
            int phonesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_phones");
            int emailsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_emails");
            int urlsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_urls");
            int addressesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_addresses");
            int formattedNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_formattedName");
            int pronunciationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_pronunciation");
            int prefixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_prefix");
            int firstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_first");
            int middleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_middle");
            int lastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_last");
            int suffixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_suffix");
            int documentTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensedocumentType");
            int licenseFirstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensefirstName");
            int licenseMiddleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensemiddleName");
            int licenseLastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselastName");
            int genderIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensegender");
            int streetIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressStreet");
            int cityIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressCity");
            int stateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressState");
            int zipIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressZip");
            int licenseNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselicenseNumber");
            int issueDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissueDate");
            int expiryDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseexpiryDate");
            int birthDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensebirthDate");
            int issuingCountryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissuingCountry");
            barcodes = new ArrayList<>(cursor.getCount());
            // Each row is mapped in full before the next is read, so an exception partway through
            // a row leaves the earlier rows in the list and abandons the rest.
            while (cursor.moveToNext()) {
                EmailData emailData;
                if (cursor.isNull(emailTypeIndex) && cursor.isNull(emailAddressIndex) && cursor.isNull(emailSubjectIndex) && cursor.isNull(emailBodyIndex)) {
                    emailData = null;
                } else {
                    int emailType = cursor.getInt(emailTypeIndex);
                    String emailAddress = cursor.isNull(emailAddressIndex) ? null : cursor.getString(emailAddressIndex);
                    String emailSubject = cursor.isNull(emailSubjectIndex) ? null : cursor.getString(emailSubjectIndex);
                    String emailBody = cursor.isNull(emailBodyIndex) ? null : cursor.getString(emailBodyIndex);
                    emailData = new EmailData(emailType, emailAddress, emailSubject, emailBody);
                }
                QrCodeJson qrCodeJson;
                // The phone part is independent of the SMS part below, even though both hold a
                // number; a row can produce either, both or neither.
                if (cursor.isNull(phoneTypeIndex) && cursor.isNull(phoneNumberIndex)) {
                    qrCodeJson = null;
                } else {
                    int phoneType = cursor.getInt(phoneTypeIndex);
                    String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                    qrCodeJson = new QrCodeJson(phoneType, phoneNumber);
                }
                MessageData messageData;
                // sms_message and sms_phoneNumber decide this part on their own. A row with only
                // sms_phoneNumber gives a MessageData whose message is null.
                if (cursor.isNull(smsMessageIndex) && cursor.isNull(smsPhoneNumberIndex)) {
                    messageData = null;
                } else {
                    String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
                    String smsPhoneNumber = cursor.isNull(smsPhoneNumberIndex) ? null : cursor.getString(smsPhoneNumberIndex);
                    messageData = new MessageData(smsMessage, smsPhoneNumber);
                }
                WifiData wifiData;
                if (cursor.isNull(wifiSsidIndex) && cursor.isNull(wifiPasswordIndex) && cursor.isNull(wifiEncryptionTypeIndex)) {
                    wifiData = null;
                } else {
                    String ssid = cursor.isNull(wifiSsidIndex) ? null : cursor.getString(wifiSsidIndex);
                    String password = cursor.isNull(wifiPasswordIndex) ? null : cursor.getString(wifiPasswordIndex);
                    int encryptionType = cursor.getInt(wifiEncryptionTypeIndex);
                    wifiData = new WifiData(ssid, password, encryptionType);
                }
                MessageData messageData2;
                // The second MessageData variable holds the URL part. Keeping it separate from
                // messageData avoids overwriting the SMS part of the same row.
                if (cursor.isNull(urlTitleIndex) && cursor.isNull(urlUrlIndex)) {
                    messageData2 = null;
                } else {
                    messageData2 = new MessageData();
                    messageData2.text = cursor.isNull(urlTitleIndex) ? null : cursor.getString(urlTitleIndex);
                    messageData2.address = cursor.isNull(urlUrlIndex) ? null : cursor.getString(urlUrlIndex);
                }
                GeoData geoData;
                if (cursor.isNull(geoLatIndex) && cursor.isNull(geoLngIndex)) {
                    geoData = null;
                } else {
                    geoData = new GeoData();
                    geoData.latitude = cursor.getDouble(geoLatIndex);
                    geoData.longitude = cursor.getDouble(geoLngIndex);
                }
                CalendarEventData calendarEventData;
                // The descriptive strings come first in this && chain, so a row with a summary
                // fails the test at its first operand and skips the remaining twenty isNull calls.
                if (cursor.isNull(eventSummaryIndex) && cursor.isNull(eventDescriptionIndex)
                        && cursor.isNull(eventLocationIndex) && cursor.isNull(eventOrganizerIndex) && cursor.isNull(eventStatusIndex)
                        && cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex)
                        && cursor.isNull(startHoursIndex) && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex)
                        && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)
                        && cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex)
                        && cursor.isNull(endHoursIndex) && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex)
                        && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                    calendarEventData = null;
                } else {
                    DateTimeData dateTimeData;
                    if (cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex) && cursor.isNull(startHoursIndex)
                            && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex) && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)) {
                        dateTimeData = null;
                    } else {
                        dateTimeData = new DateTimeData();
                        dateTimeData.year = cursor.getInt(startYearIndex);
                        dateTimeData.month = cursor.getInt(startMonthIndex);
                        dateTimeData.day = cursor.getInt(startDayIndex);
                        dateTimeData.hours = cursor.getInt(startHoursIndex);
                        dateTimeData.minutes = cursor.getInt(startMinutesIndex);
                        dateTimeData.seconds = cursor.getInt(startSecondsIndex);
                        dateTimeData.isUtc = cursor.getInt(startIsUtcIndex) != 0;
                        dateTimeData.rawValue = cursor.isNull(startRawValueIndex) ? null : cursor.getString(startRawValueIndex);
                    }
                    DateTimeData dateTimeData2;
                    // The end-date check uses only the end columns, so an event stored with a
                    // start and NULL end columns gets a null end.
                    if (cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex) && cursor.isNull(endHoursIndex)
                            && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex) && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                        dateTimeData2 = null;
                    } else {
                        dateTimeData2 = new DateTimeData();
                        dateTimeData2.year = cursor.getInt(endYearIndex);
                        dateTimeData2.month = cursor.getInt(endMonthIndex);
                        dateTimeData2.day = cursor.getInt(endDayIndex);
                        dateTimeData2.hours = cursor.getInt(endHoursIndex);
                        dateTimeData2.minutes = cursor.getInt(endMinutesIndex);
                        dateTimeData2.seconds = cursor.getInt(endSecondsIndex);
                        dateTimeData2.isUtc = cursor.getInt(endIsUtcIndex) != 0;
                        dateTimeData2.rawValue = cursor.isNull(endRawValueIndex) ? null : cursor.getString(endRawValueIndex);
                    }
                    calendarEventData = new CalendarEventData();
                    calendarEventData.summary = cursor.isNull(eventSummaryIndex) ? null : cursor.getString(eventSummaryIndex);
                    calendarEventData.description = cursor.isNull(eventDescriptionIndex) ? null : cursor.getString(eventDescriptionIndex);
                    calendarEventData.location = cursor.isNull(eventLocationIndex) ? null : cursor.getString(eventLocationIndex);
                    calendarEventData.organizer = cursor.isNull(eventOrganizerIndex) ? null : cursor.getString(eventOrganizerIndex);
                    calendarEventData.status = cursor.isNull(eventStatusIndex) ? null : cursor.getString(eventStatusIndex);
                    calendarEventData.start = dateTimeData;
                    calendarEventData.end = dateTimeData2;
                }
                ContactData contactData;
                // The contact test includes the list columns (phones, emails, urls, addresses), so
                // a contact holding only one phone still produces ContactData.
                if (cursor.isNull(organizationIndex) && cursor.isNull(contactTitleIndex) && cursor.isNull(phonesIndex)
                        && cursor.isNull(emailsIndex) && cursor.isNull(urlsIndex) && cursor.isNull(addressesIndex)
                        && cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex)
                        && cursor.isNull(firstNameIndex) && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                    contactData = null;
                } else {
                    CalendarEvent calendarEvent;
                    if (cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex) && cursor.isNull(firstNameIndex)
                            && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                        calendarEvent = null;
                    } else {
                        String formattedName = cursor.isNull(formattedNameIndex) ? null : cursor.getString(formattedNameIndex);
                        String pronunciation = cursor.isNull(pronunciationIndex) ? null : cursor.getString(pronunciationIndex);
                        String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                        calendarEvent = new CalendarEvent(formattedName, pronunciation, prefix, firstName, middleName, lastName, suffix);
                    }
                    contactData = new ContactData();
                    contactData.organization = cursor.isNull(organizationIndex) ? null : cursor.getString(organizationIndex);
                    contactData.title = cursor.isNull(contactTitleIndex) ? null : cursor.getString(contactTitleIndex);
                    contactData.phones = ContactFormatter.parsePhones(cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex));
                    contactData.emails = AppUtils.toEmailList(cursor.isNull(emailsIndex) ? null : cursor.getString(emailsIndex));
                    String urls = cursor.isNull(urlsIndex) ? null : cursor.getString(urlsIndex);
                    String[] urlParts;
                    if (urls != null) {
                        try {
                            try {
                                // Limit -1 means the split never drops pieces; a single trailing
                                // comma in "u1,u2," adds an empty third entry.
                                urlParts = urls.split(",", -1);
                            } catch (Exception e) {
                                urlParts = null;
                            }
                        } catch (Exception e) {
                            urlParts = null;
                        }
                    } else {
                        urlParts = null;
                    }
                    contactData.urls = urlParts;
                    contactData.addresses = ContactFormatter.parseAddresses(cursor.isNull(addressesIndex) ? null : cursor.getString(addressesIndex));
                    contactData.name = calendarEvent;
                }
                DriverLicenseData driverLicenseData;
                // The licence address is not nested. addressStreet, addressCity, addressState and
                // addressZip are read straight into flat fields of DriverLicenseData.
                if (cursor.isNull(documentTypeIndex) && cursor.isNull(licenseFirstNameIndex) && cursor.isNull(licenseMiddleNameIndex) && cursor.isNull(licenseLastNameIndex)
                        && cursor.isNull(genderIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(stateIndex)
                        && cursor.isNull(zipIndex) && cursor.isNull(licenseNumberIndex)
                        && cursor.isNull(issueDateIndex) && cursor.isNull(expiryDateIndex) && cursor.isNull(birthDateIndex) && cursor.isNull(issuingCountryIndex)) {
                    driverLicenseData = null;
                } else {
                    driverLicenseData = new DriverLicenseData();
                    driverLicenseData.documentType = cursor.isNull(documentTypeIndex) ? null : cursor.getString(documentTypeIndex);
                    driverLicenseData.firstName = cursor.isNull(licenseFirstNameIndex) ? null : cursor.getString(licenseFirstNameIndex);
                    driverLicenseData.middleName = cursor.isNull(licenseMiddleNameIndex) ? null : cursor.getString(licenseMiddleNameIndex);
                    driverLicenseData.lastName = cursor.isNull(licenseLastNameIndex) ? null : cursor.getString(licenseLastNameIndex);
                    driverLicenseData.gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    driverLicenseData.addressStreet = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                    driverLicenseData.addressCity = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    driverLicenseData.addressState = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                    driverLicenseData.addressZip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                    driverLicenseData.licenseNumber = cursor.isNull(licenseNumberIndex) ? null : cursor.getString(licenseNumberIndex);
                    driverLicenseData.issueDate = cursor.isNull(issueDateIndex) ? null : cursor.getString(issueDateIndex);
                    driverLicenseData.expiryDate = cursor.isNull(expiryDateIndex) ? null : cursor.getString(expiryDateIndex);
                    driverLicenseData.birthDate = cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex);
                    driverLicenseData.issuingCountry = cursor.isNull(issuingCountryIndex) ? null : cursor.getString(issuingCountryIndex);
                }
                RequestConfig requestConfig = new RequestConfig();
                requestConfig.rawValue = cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex);
                requestConfig.format = cursor.getInt(formatIndex);
                requestConfig.displayValue = cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex);
                // This valueFormat is the value the format IN group filtered on, so every returned
                // entry's valueFormat is one of the requested codes.
                requestConfig.valueFormat = cursor.getInt(valueFormatIndex);
                requestConfig.country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                long updatedTime = cursor.getLong(updatedTimeIndex);
                requestConfig.timestamp = new Date(updatedTime);
                requestConfig.email = emailData;
                requestConfig.phone = qrCodeJson;
                requestConfig.sms = messageData;
                requestConfig.wifi = wifiData;
                requestConfig.url = messageData2;
                requestConfig.geo = geoData;
                requestConfig.calendarEvent = calendarEventData;
                requestConfig.contact = contactData;
                requestConfig.driverLicense = driverLicenseData;
                barcodes.add(requestConfig);
            }
        } finally {
            // The finally block runs on both normal and exceptional exit, so a failing row
            // conversion still closes the cursor and returns the statement to the pool.
            cursor.close();
            statement.release();
        }
        return barcodes;
    }

    /**
     * Combines a valueFormat IN filter with a LIKE match on rawValue, newest first. Unlike
     * findByRawValuesAndFormats, the format placeholders come first in the SQL, so the formats
     * take positions 1 to size and the pattern takes the single position after them. Example:
     * valueFormats [3, 5] and pattern "%abc%" give three arguments: 3 at 1, 5 at 2 and "%abc%" at
     * 3.
     */
    public ArrayList findByValueLikeAndFormats(String pattern, List valueFormats) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT * FROM Barcode WHERE valueFormat IN (");
        int size = valueFormats.size();
        ContactFormatter.appendPlaceholders(size, stringBuilder);
        // The LIKE placeholder is appended after the IN group. Changing that order would mean
        // binding the pattern at position 1 and shifting every format by one.
        String sql = stringBuilder.append(") AND rawValue LIKE ").append("?").append(" ORDER BY updatedTime DESC").toString();
        // size + 1 is both the pattern's position and the total argument count, because the
        // pattern is the last and only extra placeholder. With two formats, both values are 3.
        int patternArgIndex = size + 1;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(patternArgIndex, sql);
        int argIndex = 1;
        // Formats fill positions 1 to size in list order before the pattern is bound, so the loop
        // must finish before the pattern's bind.
        for (Integer valueFormat : (List<Integer>) valueFormats) {
            if (valueFormat == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, valueFormat.intValue());
            }
            argIndex++;
        }
        // A null pattern binds NULL. The LIKE test is then never true, so nothing is returned
        // whatever formats are given.
        if (pattern == null) {
            statement.bindNull(patternArgIndex);
        } else {
            statement.bindString(patternArgIndex, pattern);
        }
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(statement);
        ArrayList barcodes;
        try {
            // Row mapping from here on is the same as in the other three lookups; a change to the
            // Barcode columns has to be made in all four copies.
            int rawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "rawValue");
            int formatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "format");
            int displayValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "displayValue");
            int valueFormatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "valueFormat");
            int countryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "country");
            int updatedTimeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "updatedTime");
            int emailTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_type");
            int emailAddressIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_address");
            int emailSubjectIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_subject");
            int emailBodyIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "email_body");
            int phoneTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_type");
            int phoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "phone_number");
            int smsMessageIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_message");
            int smsPhoneNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "sms_phoneNumber");
            int wifiSsidIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_ssid");
            int wifiPasswordIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_password");
            int wifiEncryptionTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "wifi_encryptionType");
            int urlTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_title");
            int urlUrlIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "url_url");
            int geoLatIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lat");
            int geoLngIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "geo_lng");
            int eventSummaryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_summary");
            int eventDescriptionIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_description");
            int eventLocationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_location");
            int eventOrganizerIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_organizer");
            int eventStatusIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_status");
            int startYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_year");
            int startMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_month");
            int startDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_day");
            int startHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_hours");
            int startMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_minutes");
            int startSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_seconds");
            int startIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_isUtc");
            int startRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_start_rawValue");
            int endYearIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_year");
            int endMonthIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_month");
            int endDayIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_day");
            int endHoursIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_hours");
            int endMinutesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_minutes");
            int endSecondsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_seconds");
            int endIsUtcIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_isUtc");
            int endRawValueIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "calendarEvent_end_rawValue");
            int organizationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_organization");
            int contactTitleIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_title");
            int phonesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_phones");
            int emailsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_emails");
            int urlsIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_urls");
            int addressesIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_addresses");
            int formattedNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_formattedName");
            int pronunciationIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_pronunciation");
            int prefixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_prefix");
            int firstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_first");
            int middleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_middle");
            int lastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_last");
            int suffixIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "contact_name_suffix");
            int documentTypeIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensedocumentType");
            int licenseFirstNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensefirstName");
            int licenseMiddleNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensemiddleName");
            int licenseLastNameIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselastName");
            int genderIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensegender");
            int streetIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressStreet");
            int cityIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressCity");
            int stateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressState");
            int zipIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseaddressZip");
            int licenseNumberIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenselicenseNumber");
            int issueDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissueDate");
            int expiryDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseexpiryDate");
            int birthDateIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicensebirthDate");
            int issuingCountryIndex = ContactFormatter.getColumnIndexOrThrow(cursor, "driverLicenseissuingCountry");
            barcodes = new ArrayList<>(cursor.getCount());
            // Each pass builds fresh part objects, so no two RequestConfig entries share a nested
            // object even when two rows hold identical data.
            while (cursor.moveToNext()) {
                EmailData emailData;
                // For an email row with address, subject and body set, this test fails at the
                // address check and EmailData is built with those three strings.
                if (cursor.isNull(emailTypeIndex) && cursor.isNull(emailAddressIndex) && cursor.isNull(emailSubjectIndex) && cursor.isNull(emailBodyIndex)) {
                    emailData = null;
                } else {
                    int emailType = cursor.getInt(emailTypeIndex);
                    String emailAddress = cursor.isNull(emailAddressIndex) ? null : cursor.getString(emailAddressIndex);
                    String emailSubject = cursor.isNull(emailSubjectIndex) ? null : cursor.getString(emailSubjectIndex);
                    String emailBody = cursor.isNull(emailBodyIndex) ? null : cursor.getString(emailBodyIndex);
                    emailData = new EmailData(emailType, emailAddress, emailSubject, emailBody);
                }
                QrCodeJson qrCodeJson;
                if (cursor.isNull(phoneTypeIndex) && cursor.isNull(phoneNumberIndex)) {
                    qrCodeJson = null;
                } else {
                    int phoneType = cursor.getInt(phoneTypeIndex);
                    String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                    qrCodeJson = new QrCodeJson(phoneType, phoneNumber);
                }
                MessageData messageData;
                if (cursor.isNull(smsMessageIndex) && cursor.isNull(smsPhoneNumberIndex)) {
                    messageData = null;
                } else {
                    String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
                    String smsPhoneNumber = cursor.isNull(smsPhoneNumberIndex) ? null : cursor.getString(smsPhoneNumberIndex);
                    messageData = new MessageData(smsMessage, smsPhoneNumber);
                }
                WifiData wifiData;
                // The three Wi-Fi columns are tested with &&, so a single non-NULL column is
                // enough to build WifiData.
                if (cursor.isNull(wifiSsidIndex) && cursor.isNull(wifiPasswordIndex) && cursor.isNull(wifiEncryptionTypeIndex)) {
                    wifiData = null;
                } else {
                    String ssid = cursor.isNull(wifiSsidIndex) ? null : cursor.getString(wifiSsidIndex);
                    String password = cursor.isNull(wifiPasswordIndex) ? null : cursor.getString(wifiPasswordIndex);
                    int encryptionType = cursor.getInt(wifiEncryptionTypeIndex);
                    wifiData = new WifiData(ssid, password, encryptionType);
                }
                MessageData messageData2;
                if (cursor.isNull(urlTitleIndex) && cursor.isNull(urlUrlIndex)) {
                    messageData2 = null;
                } else {
                    messageData2 = new MessageData();
                    messageData2.text = cursor.isNull(urlTitleIndex) ? null : cursor.getString(urlTitleIndex);
                    messageData2.address = cursor.isNull(urlUrlIndex) ? null : cursor.getString(urlUrlIndex);
                }
                GeoData geoData;
                // GeoData's fields are assigned directly after a no-argument constructor, unlike
                // the part types above that take constructor arguments.
                if (cursor.isNull(geoLatIndex) && cursor.isNull(geoLngIndex)) {
                    geoData = null;
                } else {
                    geoData = new GeoData();
                    geoData.latitude = cursor.getDouble(geoLatIndex);
                    geoData.longitude = cursor.getDouble(geoLngIndex);
                }
                CalendarEventData calendarEventData;
                if (cursor.isNull(eventSummaryIndex) && cursor.isNull(eventDescriptionIndex)
                        && cursor.isNull(eventLocationIndex) && cursor.isNull(eventOrganizerIndex) && cursor.isNull(eventStatusIndex)
                        && cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex)
                        && cursor.isNull(startHoursIndex) && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex)
                        && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)
                        && cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex)
                        && cursor.isNull(endHoursIndex) && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex)
                        && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                    calendarEventData = null;
                } else {
                    DateTimeData dateTimeData;
                    // Year, month, day, hours, minutes and seconds are copied as ints without
                    // range checks, so a month of 13 stored in the row comes back as 13.
                    if (cursor.isNull(startYearIndex) && cursor.isNull(startMonthIndex) && cursor.isNull(startDayIndex) && cursor.isNull(startHoursIndex)
                            && cursor.isNull(startMinutesIndex) && cursor.isNull(startSecondsIndex) && cursor.isNull(startIsUtcIndex) && cursor.isNull(startRawValueIndex)) {
                        dateTimeData = null;
                    } else {
                        dateTimeData = new DateTimeData();
                        dateTimeData.year = cursor.getInt(startYearIndex);
                        dateTimeData.month = cursor.getInt(startMonthIndex);
                        dateTimeData.day = cursor.getInt(startDayIndex);
                        dateTimeData.hours = cursor.getInt(startHoursIndex);
                        dateTimeData.minutes = cursor.getInt(startMinutesIndex);
                        dateTimeData.seconds = cursor.getInt(startSecondsIndex);
                        dateTimeData.isUtc = cursor.getInt(startIsUtcIndex) != 0;
                        dateTimeData.rawValue = cursor.isNull(startRawValueIndex) ? null : cursor.getString(startRawValueIndex);
                    }
                    DateTimeData dateTimeData2;
                    if (cursor.isNull(endYearIndex) && cursor.isNull(endMonthIndex) && cursor.isNull(endDayIndex) && cursor.isNull(endHoursIndex)
                            && cursor.isNull(endMinutesIndex) && cursor.isNull(endSecondsIndex) && cursor.isNull(endIsUtcIndex) && cursor.isNull(endRawValueIndex)) {
                        dateTimeData2 = null;
                    } else {
                        dateTimeData2 = new DateTimeData();
                        dateTimeData2.year = cursor.getInt(endYearIndex);
                        dateTimeData2.month = cursor.getInt(endMonthIndex);
                        dateTimeData2.day = cursor.getInt(endDayIndex);
                        dateTimeData2.hours = cursor.getInt(endHoursIndex);
                        dateTimeData2.minutes = cursor.getInt(endMinutesIndex);
                        dateTimeData2.seconds = cursor.getInt(endSecondsIndex);
                        dateTimeData2.isUtc = cursor.getInt(endIsUtcIndex) != 0;
                        dateTimeData2.rawValue = cursor.isNull(endRawValueIndex) ? null : cursor.getString(endRawValueIndex);
                    }
                    // Event strings follow the same NULL-to-null rule as every other column;
                    // status stays text rather than being turned into a code.
                    calendarEventData = new CalendarEventData();
                    calendarEventData.summary = cursor.isNull(eventSummaryIndex) ? null : cursor.getString(eventSummaryIndex);
                    calendarEventData.description = cursor.isNull(eventDescriptionIndex) ? null : cursor.getString(eventDescriptionIndex);
                    calendarEventData.location = cursor.isNull(eventLocationIndex) ? null : cursor.getString(eventLocationIndex);
                    calendarEventData.organizer = cursor.isNull(eventOrganizerIndex) ? null : cursor.getString(eventOrganizerIndex);
                    calendarEventData.status = cursor.isNull(eventStatusIndex) ? null : cursor.getString(eventStatusIndex);
                    calendarEventData.start = dateTimeData;
                    calendarEventData.end = dateTimeData2;
                }
                ContactData contactData;
                if (cursor.isNull(organizationIndex) && cursor.isNull(contactTitleIndex) && cursor.isNull(phonesIndex)
                        && cursor.isNull(emailsIndex) && cursor.isNull(urlsIndex) && cursor.isNull(addressesIndex)
                        && cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex)
                        && cursor.isNull(firstNameIndex) && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                    contactData = null;
                } else {
                    CalendarEvent calendarEvent;
                    // This inner name test repeats the seven name columns from the outer test.
                    // When it passes, contactData.name is left null on an otherwise filled
                    // contact.
                    if (cursor.isNull(formattedNameIndex) && cursor.isNull(pronunciationIndex) && cursor.isNull(prefixIndex) && cursor.isNull(firstNameIndex)
                            && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(suffixIndex)) {
                        calendarEvent = null;
                    } else {
                        String formattedName = cursor.isNull(formattedNameIndex) ? null : cursor.getString(formattedNameIndex);
                        String pronunciation = cursor.isNull(pronunciationIndex) ? null : cursor.getString(pronunciationIndex);
                        String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                        calendarEvent = new CalendarEvent(formattedName, pronunciation, prefix, firstName, middleName, lastName, suffix);
                    }
                    contactData = new ContactData();
                    contactData.organization = cursor.isNull(organizationIndex) ? null : cursor.getString(organizationIndex);
                    contactData.title = cursor.isNull(contactTitleIndex) ? null : cursor.getString(contactTitleIndex);
                    contactData.phones = ContactFormatter.parsePhones(cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex));
                    contactData.emails = AppUtils.toEmailList(cursor.isNull(emailsIndex) ? null : cursor.getString(emailsIndex));
                    String urls = cursor.isNull(urlsIndex) ? null : cursor.getString(urlsIndex);
                    String[] urlParts;
                    if (urls != null) {
                        try {
                            try {
                                urlParts = urls.split(",", -1);
                            } catch (Exception e) {
                                urlParts = null;
                            }
                        } catch (Exception e) {
                            urlParts = null;
                        }
                    } else {
                        urlParts = null;
                    }
                    contactData.urls = urlParts;
                    contactData.addresses = ContactFormatter.parseAddresses(cursor.isNull(addressesIndex) ? null : cursor.getString(addressesIndex));
                    contactData.name = calendarEvent;
                }
                DriverLicenseData driverLicenseData;
                // A licence row with only licenseNumber set fails this test at that column and
                // produces a DriverLicenseData with thirteen null fields.
                if (cursor.isNull(documentTypeIndex) && cursor.isNull(licenseFirstNameIndex) && cursor.isNull(licenseMiddleNameIndex) && cursor.isNull(licenseLastNameIndex)
                        && cursor.isNull(genderIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(stateIndex)
                        && cursor.isNull(zipIndex) && cursor.isNull(licenseNumberIndex)
                        && cursor.isNull(issueDateIndex) && cursor.isNull(expiryDateIndex) && cursor.isNull(birthDateIndex) && cursor.isNull(issuingCountryIndex)) {
                    driverLicenseData = null;
                } else {
                    driverLicenseData = new DriverLicenseData();
                    driverLicenseData.documentType = cursor.isNull(documentTypeIndex) ? null : cursor.getString(documentTypeIndex);
                    driverLicenseData.firstName = cursor.isNull(licenseFirstNameIndex) ? null : cursor.getString(licenseFirstNameIndex);
                    driverLicenseData.middleName = cursor.isNull(licenseMiddleNameIndex) ? null : cursor.getString(licenseMiddleNameIndex);
                    driverLicenseData.lastName = cursor.isNull(licenseLastNameIndex) ? null : cursor.getString(licenseLastNameIndex);
                    driverLicenseData.gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    driverLicenseData.addressStreet = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                    driverLicenseData.addressCity = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    driverLicenseData.addressState = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                    driverLicenseData.addressZip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                    driverLicenseData.licenseNumber = cursor.isNull(licenseNumberIndex) ? null : cursor.getString(licenseNumberIndex);
                    driverLicenseData.issueDate = cursor.isNull(issueDateIndex) ? null : cursor.getString(issueDateIndex);
                    driverLicenseData.expiryDate = cursor.isNull(expiryDateIndex) ? null : cursor.getString(expiryDateIndex);
                    driverLicenseData.birthDate = cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex);
                    driverLicenseData.issuingCountry = cursor.isNull(issuingCountryIndex) ? null : cursor.getString(issuingCountryIndex);
                }
                RequestConfig requestConfig = new RequestConfig();
                requestConfig.rawValue = cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex);
                requestConfig.format = cursor.getInt(formatIndex);
                requestConfig.displayValue = cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex);
                requestConfig.valueFormat = cursor.getInt(valueFormatIndex);
                requestConfig.country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                long updatedTime = cursor.getLong(updatedTimeIndex);
                // The SQL orders by updatedTime descending, so the timestamps in the returned list
                // never increase from one entry to the next.
                requestConfig.timestamp = new Date(updatedTime);
                requestConfig.email = emailData;
                requestConfig.phone = qrCodeJson;
                requestConfig.sms = messageData;
                requestConfig.wifi = wifiData;
                requestConfig.url = messageData2;
                requestConfig.geo = geoData;
                requestConfig.calendarEvent = calendarEventData;
                requestConfig.contact = contactData;
                requestConfig.driverLicense = driverLicenseData;
                // The list grows by exactly one entry per cursor row, so its size equals
                // cursor.getCount() when the loop ends normally.
                barcodes.add(requestConfig);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return barcodes;
    }

    /**
     * Sets the two Pro views of the settings screen from current state. The Pro item's flag is
     * whether billing is enabled, and the badge's flag is the is_pro preference, read fresh on
     * each call. It runs at the end of the settings constructor and again after unlockPro stores
     * the flag. It belongs to the settings role only, where database holds a SettingsModel.
     */
    public void refreshProUi() {
        SettingsModel settings = (SettingsModel) this.database;
        Preconditions.setVisible(settings.isBillingEnabled(), (View) proButton);
        // preferenceStore and its preferences are cast down to SharedPreferences. A fresh install
        // with no is_pro key reads false.
        Preconditions.setVisible(((SharedPreferences) ((PreferenceStore) settings.preferenceStore).preferences).getBoolean("is_pro", false), (View) proBadge);
    }

    /**
     * Handles a purchase result for the settings screen. The int in billingResult.a is taken as
     * the response code. Code 7 unlocks Pro at once without looking at the list, and 0 with a
     * non-null list processes each purchase. Code 1 does nothing further. Any other code, and also
     * 0 with a null list, shows the error message on the settings activity.
     */
    public void onPurchasesUpdated(xg billingResult, List purchases) {
        int responseCode = billingResult.a;
        // The code is passed to Logger2.debug before any branch, so every outcome, the silent code
        // 1 included, goes through the logger.
        Logger2.debug("billing response code = %s", responseCode);
        if (responseCode == 7) {
            unlockPro();
            return;
        }
        if (responseCode == 0 && purchases != null) {
            // Each purchase is handled on its own. Several qualifying purchases call unlockPro
            // several times, which only rewrites the same true value.
            for (Purchase purchase : (List<Purchase>) purchases) {
                // The purchase's JSON is read with opt methods, so missing keys fall back to the
                // given defaults instead of throwing JSONException.
                JSONObject json = purchase.c;
                // A purchase is skipped only when purchaseState is exactly 4. A missing
                // purchaseState defaults to 1, so that purchase is processed.
                if (json.optInt("purchaseState", 1) != 4) {
                    // Acknowledgement is attempted only when a billing client exists and
                    // acknowledged is explicitly false. A missing acknowledged key defaults to
                    // true, so such a purchase is not acknowledged but still unlocks Pro.
                    if ((tg) this.billingClient != null && !json.optBoolean("acknowledged", true)) {
                        // The token comes from the token key, else from purchaseToken. When
                        // neither key exists, optString yields an empty string, which the
                        // TextUtils.isEmpty branch below reports instead of acknowledging.
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The token goes into params.g, the value that the empty-token check below
                        // inspects.
                        t1 params = new t1();
                        params.g = token;
                        tg client = (tg) this.billingClient;
                        AckResponseListener ackListener = new AckResponseListener(16);
                        // These branches are tried in order and at most one runs. client.a()
                        // false, an empty token, or client.l false each pass a result to client.d.
                        // Otherwise the work goes to client.c, and a null return from it is also
                        // reported through client.d.
                        if (!client.a()) {
                            client.d(dy1.a(2, 3, hy1.i));
                        } else if (TextUtils.isEmpty(params.g)) {
                            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                            client.d(dy1.a(26, 3, hy1.f));
                        } else if (!client.l) {
                            client.d(dy1.a(27, 3, hy1.b));
                        } else if (client.c(new zr1(client, params, ackListener, 5), 30000L, new b22(24, client, ackListener),
                                Looper.myLooper() == null ? client.c : new Handler(Looper.myLooper())) == null) {
                            // The result reported depends on client.a: hy1.g when it is neither 0
                            // nor 3, and hy1.i when it is 0 or 3.
                            client.d(dy1.a(25, 3, client.a != 0 && client.a != 3 ? hy1.g : hy1.i));
                        }
                    }
                    // unlockPro runs for every purchase not in state 4, whether or not the
                    // acknowledgement branch ran or which of its outcomes occurred.
                    unlockPro();
                }
            }
        } else if (responseCode != 1) {
            // Reached for any code other than 0, 1 and 7, and for 0 with a null list. The message
            // uses the error string resource with a final argument of 0.
            DatabaseUtils.showMessage((Qr2SettingsActivity) this.activity, R.string.error, 0);
        }
    }

    /**
     * Saves is_pro as true and refreshes the views. apply() updates the in-memory preferences at
     * once and writes to disk in the background, so the refreshProUi call that follows already
     * reads true.
     */
    public void unlockPro() {
        ((SharedPreferences) ((PreferenceStore) ((SettingsModel) database).preferenceStore).preferences).edit().putBoolean("is_pro", true).apply();
        refreshProUi();
    }

    /**
     * Starts the billing client's connection when billingClient is set, reporting through a
     * BillingStateListener built for this object. Three early exits call
     * stateListener.onSetupFinished() directly: client.a() true, client.a equal to 1, or client.a
     * equal to 3. Otherwise client.a is set to 1, and a service handling the bind action in
     * package com.android.vending is looked up and bound. A successful bind returns without
     * calling the listener. Every failure resets client.a to 0, reports an error code and calls
     * the listener.
     */
    public void startBillingConnection() {
        tg client = (tg) this.billingClient;
        // With billing disabled, the field is null and the method returns before creating any
        // listener.
        if (client == null) {
            return;
        }
        // One listener object serves every outcome. onSetupFinished is called on each path except
        // the successful bind, where the listener is passed on inside client.h instead.
        BillingStateListener stateListener = new BillingStateListener(this, 14);
        if (client.a()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.e(dy1.b(6));
            xg okResult = hy1.a;
            stateListener.onSetupFinished();
            return;
        }
        // errorCode starts at 1, and each failure path that knows its cause overwrites it. It
        // stays 1 only when the first resolved service has a null serviceInfo.
        int connectionState = client.a;
        int errorCode = 1;
        // This method itself assigns 1 before binding, so a second call made while client.a is
        // still 1 ends here without a second bind.
        if (connectionState == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            client.d(dy1.a(37, 6, hy1.d));
            stateListener.onSetupFinished();
            return;
        }
        // A client.a of 3 also ends the call. This method never sets 3 itself, and the logged
        // message states the instance cannot be reused.
        if (client.a == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            client.d(dy1.a(38, 6, hy1.i));
            stateListener.onSetupFinished();
            return;
        }
        // Set before any binding work, so a repeated call sees 1 and takes the early return above.
        // Every failure path below sets it back to 0.
        client.a = 1;
        zzb.zzj("BillingClient", "Starting in-app billing setup.");
        // The stateListener is wrapped in an hv1 stored in client.h. That same object is the
        // connection handed to bindService below.
        client.h = new hv1(client, stateListener);
        // This implicit intent is used only to find the service. Android rejects implicit intents
        // in bindService, so the bind is made with an explicit copy below.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // queryIntentServices with flags 0 lists services in that package that handle the action.
        // Only the first entry is considered.
        List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                // The resolved service's package must be exactly com.android.vending and it must
                // have a class name. Otherwise errorCode becomes 40 and nothing is bound.
                if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName componentName = new ComponentName(packageName, className);
                    // A copy of the lookup intent gets the explicit component plus an extra
                    // carrying client.b, so the original intent is left unchanged.
                    Intent bindIntent = new Intent(intent);
                    bindIntent.setComponent(componentName);
                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                    // On a successful bind the method returns with client.a still 1, without
                    // calling stateListener here.
                    if (client.e.bindService(bindIntent, client.h, 1)) {
                        zzb.zzj("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    // bindService returning false sets errorCode to 39 before falling through to
                    // the shared failure steps.
                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                    errorCode = 39;
                } else {
                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    errorCode = 40;
                }
            }
        } else {
            // No matching service at all, meaning a null or empty list, sets errorCode to 41.
            errorCode = 41;
        }
        // Shared failure steps: client.a goes back to 0, so a later call retries the bind instead
        // of stopping at the check for 1. The chosen errorCode is then reported through client.d,
        // and the listener is told setup has finished.
        client.a = 0;
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        client.d(dy1.a(errorCode, 6, hy1.c));
        stateListener.onSetupFinished();
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is unchecked and erased at
     * runtime, so throw rethrows the original object. At the call site the compiler infers T as
     * RuntimeException and requires no throws clause. The RuntimeException return type is never
     * actually produced; it only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
