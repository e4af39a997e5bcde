/*
 * Creates, drops, opens and checks the SQLite schema for one of two databases, chosen by the
 * constructor that built the delegate: a barcode store with six tables, or the WorkManager store
 * with seven tables and six indexes. The variant field is fixed at construction and steers every
 * override through a switch, and each branch casts the database field back to its matching
 * implementation type. createAllTables writes the tables plus a room_master_table row holding an
 * identity hash, while onOpen attaches the connection, turns on foreign keys, initializes the
 * database and then notifies callbacks. onValidateSchema compares the expected layout of each
 * table with what TableInfo.read finds and reports the first table that differs.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Each override switches on variant: case 0 handles the barcode schema and the default branch
 * handles any other value, so variant 1 always lands in default.
 */
public final class DatabaseOpenDelegate
  extends OpenDelegateBase
{
  // 0 = barcode database, 1 = WorkManager database
  public final int variant;
  /**
   * Both implementation types are assignable to this field, but case 0 branches cast it to
   * Qr2AppDatabase_Impl and default branches to WorkDatabase_Impl. The variant and this field must
   * therefore stay paired exactly as the two constructors set them, or the casts throw
   * ClassCastException.
   */
  public final BarcodeRoomDatabase database;
  
  /**
   * Builds the delegate for the barcode database, variant 0.
   */
  public DatabaseOpenDelegate(Qr2AppDatabase_Impl database)
  {
    // Passes 5 and 2 to the base constructor; the WorkManager constructor passes 12 and 2, so only
    // the first value differs between the two schemas.
    super(5, 2);
    this.variant = 0;
    this.database = database;
  }
  
  /**
   * Checks the barcode tables one at a time. For each table it builds the expected TableInfo from
   * a column map, a foreign-key set and an index set, reads the live table with TableInfo.read and
   * compares the two with equals. The first mismatch returns a failed ValidationResult naming the
   * entity with its expected and found descriptions, and later tables are then not read. Success
   * with a null message comes back only when all six tables match.
   */
  private final ValidationResult validateBarcodeTables(SqlDatabase db)
  {
    // The initial capacity 69 equals the number of columns put below, one for each column in the
    // Barcode CREATE TABLE statement.
    HashMap hashMap = new HashMap(69);
    // In each ColumnInfo, the first number matches the column's place in the table's PRIMARY KEY
    // clause, with 0 for columns outside the key, and the boolean matches NOT NULL. rawValue is
    // the single key column, so it gets 1 and true.
    hashMap.put("rawValue", new ColumnInfo(1, "rawValue", "TEXT", null, true, 1));
    hashMap.put("format", new ColumnInfo(0, "format", "INTEGER", null, true, 1));
    // displayValue is declared without NOT NULL in createAllTables, so it gets false here; format
    // and valueFormat above get true because they are INTEGER NOT NULL.
    hashMap.put("displayValue", new ColumnInfo(0, "displayValue", "TEXT", null, false, 1));
    hashMap.put("valueFormat", new ColumnInfo(0, "valueFormat", "INTEGER", null, true, 1));
    hashMap.put("country", new ColumnInfo(0, "country", "TEXT", null, false, 1));
    hashMap.put("updatedTime", new ColumnInfo(0, "updatedTime", "INTEGER", null, false, 1));
    hashMap.put("email_type", new ColumnInfo(0, "email_type", "INTEGER", null, false, 1));
    hashMap.put("email_address", new ColumnInfo(0, "email_address", "TEXT", null, false, 1));
    hashMap.put("email_subject", new ColumnInfo(0, "email_subject", "TEXT", null, false, 1));
    hashMap.put("email_body", new ColumnInfo(0, "email_body", "TEXT", null, false, 1));
    hashMap.put("phone_type", new ColumnInfo(0, "phone_type", "INTEGER", null, false, 1));
    hashMap.put("phone_number", new ColumnInfo(0, "phone_number", "TEXT", null, false, 1));
    hashMap.put("sms_message", new ColumnInfo(0, "sms_message", "TEXT", null, false, 1));
    hashMap.put("sms_phoneNumber", new ColumnInfo(0, "sms_phoneNumber", "TEXT", null, false, 1));
    hashMap.put("wifi_ssid", new ColumnInfo(0, "wifi_ssid", "TEXT", null, false, 1));
    hashMap.put("wifi_password", new ColumnInfo(0, "wifi_password", "TEXT", null, false, 1));
    hashMap.put("wifi_encryptionType", new ColumnInfo(0, "wifi_encryptionType", "INTEGER", null, false, 1));
    hashMap.put("url_title", new ColumnInfo(0, "url_title", "TEXT", null, false, 1));
    hashMap.put("url_url", new ColumnInfo(0, "url_url", "TEXT", null, false, 1));
    // The two coordinate columns are the only REAL columns in the table. Keep every entry here in
    // step with its column in the CREATE TABLE statement, because validation compares this map
    // against the table as it exists.
    hashMap.put("geo_lat", new ColumnInfo(0, "geo_lat", "REAL", null, false, 1));
    hashMap.put("geo_lng", new ColumnInfo(0, "geo_lng", "REAL", null, false, 1));
    hashMap.put("calendarEvent_summary", new ColumnInfo(0, "calendarEvent_summary", "TEXT", null, false, 1));
    hashMap.put("calendarEvent_description", new ColumnInfo(0, "calendarEvent_description", "TEXT", null, false, 1));
    hashMap.put("calendarEvent_location", new ColumnInfo(0, "calendarEvent_location", "TEXT", null, false, 1));
    hashMap.put("calendarEvent_organizer", new ColumnInfo(0, "calendarEvent_organizer", "TEXT", null, false, 1));
    hashMap.put("calendarEvent_status", new ColumnInfo(0, "calendarEvent_status", "TEXT", null, false, 1));
    // A calendar event's start and end times are each spread over separate nullable year, month,
    // day, hours, minutes, seconds, isUtc and rawValue columns.
    hashMap.put("calendarEvent_start_year", new ColumnInfo(0, "calendarEvent_start_year", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_month", new ColumnInfo(0, "calendarEvent_start_month", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_day", new ColumnInfo(0, "calendarEvent_start_day", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_hours", new ColumnInfo(0, "calendarEvent_start_hours", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_minutes", new ColumnInfo(0, "calendarEvent_start_minutes", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_seconds", new ColumnInfo(0, "calendarEvent_start_seconds", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_isUtc", new ColumnInfo(0, "calendarEvent_start_isUtc", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_start_rawValue", new ColumnInfo(0, "calendarEvent_start_rawValue", "TEXT", null, false, 1));
    hashMap.put("calendarEvent_end_year", new ColumnInfo(0, "calendarEvent_end_year", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_month", new ColumnInfo(0, "calendarEvent_end_month", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_day", new ColumnInfo(0, "calendarEvent_end_day", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_hours", new ColumnInfo(0, "calendarEvent_end_hours", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_minutes", new ColumnInfo(0, "calendarEvent_end_minutes", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_seconds", new ColumnInfo(0, "calendarEvent_end_seconds", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_isUtc", new ColumnInfo(0, "calendarEvent_end_isUtc", "INTEGER", null, false, 1));
    hashMap.put("calendarEvent_end_rawValue", new ColumnInfo(0, "calendarEvent_end_rawValue", "TEXT", null, false, 1));
    hashMap.put("contact_organization", new ColumnInfo(0, "contact_organization", "TEXT", null, false, 1));
    hashMap.put("contact_title", new ColumnInfo(0, "contact_title", "TEXT", null, false, 1));
    hashMap.put("contact_phones", new ColumnInfo(0, "contact_phones", "TEXT", null, false, 1));
    hashMap.put("contact_emails", new ColumnInfo(0, "contact_emails", "TEXT", null, false, 1));
    hashMap.put("contact_urls", new ColumnInfo(0, "contact_urls", "TEXT", null, false, 1));
    hashMap.put("contact_addresses", new ColumnInfo(0, "contact_addresses", "TEXT", null, false, 1));
    hashMap.put("contact_name_formattedName", new ColumnInfo(0, "contact_name_formattedName", "TEXT", null, false, 1));
    hashMap.put("contact_name_pronunciation", new ColumnInfo(0, "contact_name_pronunciation", "TEXT", null, false, 1));
    hashMap.put("contact_name_prefix", new ColumnInfo(0, "contact_name_prefix", "TEXT", null, false, 1));
    hashMap.put("contact_name_first", new ColumnInfo(0, "contact_name_first", "TEXT", null, false, 1));
    hashMap.put("contact_name_middle", new ColumnInfo(0, "contact_name_middle", "TEXT", null, false, 1));
    hashMap.put("contact_name_last", new ColumnInfo(0, "contact_name_last", "TEXT", null, false, 1));
    hashMap.put("contact_name_suffix", new ColumnInfo(0, "contact_name_suffix", "TEXT", null, false, 1));
    // The driver licence keys have no underscore after the prefix, unlike the email_, phone_ and
    // other groups. These keys must match the SQL column names exactly as written there.
    hashMap.put("driverLicensedocumentType", new ColumnInfo(0, "driverLicensedocumentType", "TEXT", null, false, 1));
    hashMap.put("driverLicensefirstName", new ColumnInfo(0, "driverLicensefirstName", "TEXT", null, false, 1));
    hashMap.put("driverLicensemiddleName", new ColumnInfo(0, "driverLicensemiddleName", "TEXT", null, false, 1));
    hashMap.put("driverLicenselastName", new ColumnInfo(0, "driverLicenselastName", "TEXT", null, false, 1));
    hashMap.put("driverLicensegender", new ColumnInfo(0, "driverLicensegender", "TEXT", null, false, 1));
    hashMap.put("driverLicenseaddressStreet", new ColumnInfo(0, "driverLicenseaddressStreet", "TEXT", null, false, 1));
    hashMap.put("driverLicenseaddressCity", new ColumnInfo(0, "driverLicenseaddressCity", "TEXT", null, false, 1));
    hashMap.put("driverLicenseaddressState", new ColumnInfo(0, "driverLicenseaddressState", "TEXT", null, false, 1));
    hashMap.put("driverLicenseaddressZip", new ColumnInfo(0, "driverLicenseaddressZip", "TEXT", null, false, 1));
    hashMap.put("driverLicenselicenseNumber", new ColumnInfo(0, "driverLicenselicenseNumber", "TEXT", null, false, 1));
    hashMap.put("driverLicenseissueDate", new ColumnInfo(0, "driverLicenseissueDate", "TEXT", null, false, 1));
    hashMap.put("driverLicenseexpiryDate", new ColumnInfo(0, "driverLicenseexpiryDate", "TEXT", null, false, 1));
    hashMap.put("driverLicensebirthDate", new ColumnInfo(0, "driverLicensebirthDate", "TEXT", null, false, 1));
    hashMap.put("driverLicenseissuingCountry", new ColumnInfo(0, "driverLicenseissuingCountry", "TEXT", null, false, 1));
    // Barcode has no foreign keys and no indexes, so both sets are empty.
    HashSet hashSet = new HashSet(0);
    HashSet hashSet2 = new HashSet(0);
    TableInfo tableInfo = new TableInfo("Barcode", hashMap, hashSet, hashSet2);
    // Reads the table as it exists in the opened database so it can be compared with the expected
    // description.
    TableInfo read = TableInfo.read(db, "Barcode");
    if (!tableInfo.equals(read)) {
      // The message names the table and the entity class it maps to, then prints the expected and
      // found descriptions one after the other.
      return new ValidationResult("Barcode(com.syravex.vision.barcode.persistence.model.BarcodeDb).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
    }
    // BarcodeStar has only its key column, which is also its foreign key to Barcode.
    HashMap hashMap2 = new HashMap(1);
    hashMap2.put("rawValue", new ColumnInfo(1, "rawValue", "TEXT", null, true, 1));
    HashSet hashSet3 = new HashSet(1);
    // The second argument matches ON DELETE CASCADE and the third matches ON UPDATE NO ACTION in
    // the CREATE TABLE statement. The two lists pair the local rawValue column with the referenced
    // Barcode column.
    hashSet3.add(new ForeignKeyInfo("Barcode", "CASCADE", "NO ACTION", Arrays.asList(new String[] {"rawValue"}), Arrays.asList(new String[] {"rawValue"})));
    HashSet hashSet4 = new HashSet(0);
    TableInfo tableInfo2 = new TableInfo("BarcodeStar", hashMap2, hashSet3, hashSet4);
    TableInfo read2 = TableInfo.read(db, "BarcodeStar");
    if (!tableInfo2.equals(read2)) {
      return new ValidationResult("BarcodeStar(com.syravex.vision.barcode.persistence.model.BarcodeStarDb).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2, false);
    }
    // BarcodeImage also keys on rawValue and references Barcode with the same cascade rules, and
    // it adds a required base64Image text column.
    HashMap hashMap3 = new HashMap(2);
    hashMap3.put("rawValue", new ColumnInfo(1, "rawValue", "TEXT", null, true, 1));
    hashMap3.put("base64Image", new ColumnInfo(0, "base64Image", "TEXT", null, true, 1));
    HashSet hashSet5 = new HashSet(1);
    hashSet5.add(new ForeignKeyInfo("Barcode", "CASCADE", "NO ACTION", Arrays.asList(new String[] {"rawValue"}), Arrays.asList(new String[] {"rawValue"})));
    HashSet hashSet6 = new HashSet(0);
    TableInfo tableInfo3 = new TableInfo("BarcodeImage", hashMap3, hashSet5, hashSet6);
    TableInfo read3 = TableInfo.read(db, "BarcodeImage");
    if (!tableInfo3.equals(read3)) {
      return new ValidationResult("BarcodeImage(com.syravex.vision.barcode.persistence.model.BarcodeImageDb).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3, false);
    }
    // BarcodeCountry stands alone, with integer key code, no foreign keys and no indexes.
    HashMap hashMap4 = new HashMap(3);
    hashMap4.put("code", new ColumnInfo(1, "code", "INTEGER", null, true, 1));
    hashMap4.put("alpha2", new ColumnInfo(0, "alpha2", "TEXT", null, false, 1));
    hashMap4.put("country", new ColumnInfo(0, "country", "TEXT", null, false, 1));
    HashSet hashSet7 = new HashSet(0);
    HashSet hashSet8 = new HashSet(0);
    TableInfo tableInfo4 = new TableInfo("BarcodeCountry", hashMap4, hashSet7, hashSet8);
    TableInfo read4 = TableInfo.read(db, "BarcodeCountry");
    if (!tableInfo4.equals(read4)) {
      return new ValidationResult("BarcodeCountry(com.syravex.vision.barcode.persistence.model.country.BarcodeCountryDb).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4, false);
    }
    // BarcodeGeneratorHistory has a composite key, so rawValue gets position 1 and type gets
    // position 2. The same rawValue may appear once for each type value.
    HashMap hashMap5 = new HashMap(3);
    hashMap5.put("rawValue", new ColumnInfo(1, "rawValue", "TEXT", null, true, 1));
    hashMap5.put("type", new ColumnInfo(2, "type", "INTEGER", null, true, 1));
    hashMap5.put("updatedDate", new ColumnInfo(0, "updatedDate", "INTEGER", null, true, 1));
    HashSet hashSet9 = new HashSet(0);
    HashSet hashSet10 = new HashSet(0);
    TableInfo tableInfo5 = new TableInfo("BarcodeGeneratorHistory", hashMap5, hashSet9, hashSet10);
    TableInfo read5 = TableInfo.read(db, "BarcodeGeneratorHistory");
    if (!tableInfo5.equals(read5)) {
      return new ValidationResult("BarcodeGeneratorHistory(com.syravex.vision.barcode.persistence.generatorhistory.BarcodeGeneratorHistoryDb).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5, false);
    }
    // BarcodeNotes keys on barcodeRawValue but declares no foreign key. Unlike the star and image
    // tables, its rows are therefore not removed by a cascade when the matching Barcode row is
    // deleted.
    HashMap hashMap6 = new HashMap(2);
    hashMap6.put("barcodeRawValue", new ColumnInfo(1, "barcodeRawValue", "TEXT", null, true, 1));
    hashMap6.put("notes", new ColumnInfo(0, "notes", "TEXT", null, false, 1));
    HashSet hashSet11 = new HashSet(0);
    HashSet hashSet12 = new HashSet(0);
    TableInfo tableInfo6 = new TableInfo("BarcodeNotes", hashMap6, hashSet11, hashSet12);
    TableInfo read6 = TableInfo.read(db, "BarcodeNotes");
    if (!tableInfo6.equals(read6)) {
      return new ValidationResult("BarcodeNotes(com.syravex.vision.barcode.persistence.model.notes.BarcodeNotesDb).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6, false);
    }
    // Reached only after all six tables compared equal.
    return new ValidationResult(null, true);
  }
  
  /**
   * Creates every table for the chosen variant. Each statement uses IF NOT EXISTS, so running
   * against a database that already holds some of the tables leaves those tables as they are
   * instead of failing.
   */
  @Override
  public final void createAllTables(SqlDatabase db)
  {
    switch(this.variant) {
    	case 0:
    		// Column order, types and NOT NULL flags here must stay in step with
    		// validateBarcodeTables, which checks this same table.
    		db.execute("CREATE TABLE IF NOT EXISTS `Barcode` (`rawValue` TEXT NOT NULL, `format` INTEGER NOT NULL, `displayValue` TEXT, `valueFormat` INTEGER NOT NULL, `country` TEXT, `updatedTime` INTEGER, `email_type` INTEGER, `email_address` TEXT, `email_subject` TEXT, `email_body` TEXT, `phone_type` INTEGER, `phone_number` TEXT, `sms_message` TEXT, `sms_phoneNumber` TEXT, `wifi_ssid` TEXT, `wifi_password` TEXT, `wifi_encryptionType` INTEGER, `url_title` TEXT, `url_url` TEXT, `geo_lat` REAL, `geo_lng` REAL, `calendarEvent_summary` TEXT, `calendarEvent_description` TEXT, `calendarEvent_location` TEXT, `calendarEvent_organizer` TEXT, `calendarEvent_status` TEXT, `calendarEvent_start_year` INTEGER, `calendarEvent_start_month` INTEGER, `calendarEvent_start_day` INTEGER, `calendarEvent_start_hours` INTEGER, `calendarEvent_start_minutes` INTEGER, `calendarEvent_start_seconds` INTEGER, `calendarEvent_start_isUtc` INTEGER, `calendarEvent_start_rawValue` TEXT, `calendarEvent_end_year` INTEGER, `calendarEvent_end_month` INTEGER, `calendarEvent_end_day` INTEGER, `calendarEvent_end_hours` INTEGER, `calendarEvent_end_minutes` INTEGER, `calendarEvent_end_seconds` INTEGER, `calendarEvent_end_isUtc` INTEGER, `calendarEvent_end_rawValue` TEXT, `contact_organization` TEXT, `contact_title` TEXT, `contact_phones` TEXT, `contact_emails` TEXT, `contact_urls` TEXT, `contact_addresses` TEXT, `contact_name_formattedName` TEXT, `contact_name_pronunciation` TEXT, `contact_name_prefix` TEXT, `contact_name_first` TEXT, `contact_name_middle` TEXT, `contact_name_last` TEXT, `contact_name_suffix` TEXT, `driverLicensedocumentType` TEXT, `driverLicensefirstName` TEXT, `driverLicensemiddleName` TEXT, `driverLicenselastName` TEXT, `driverLicensegender` TEXT, `driverLicenseaddressStreet` TEXT, `driverLicenseaddressCity` TEXT, `driverLicenseaddressState` TEXT, `driverLicenseaddressZip` TEXT, `driverLicenselicenseNumber` TEXT, `driverLicenseissueDate` TEXT, `driverLicenseexpiryDate` TEXT, `driverLicensebirthDate` TEXT, `driverLicenseissuingCountry` TEXT, PRIMARY KEY(`rawValue`))");
    	  // With foreign keys enforced, deleting a Barcode row also deletes its BarcodeStar row,
    	  // while updating a referenced rawValue takes no action.
    	  db.execute("CREATE TABLE IF NOT EXISTS `BarcodeStar` (`rawValue` TEXT NOT NULL, PRIMARY KEY(`rawValue`), FOREIGN KEY(`rawValue`) REFERENCES `Barcode`(`rawValue`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    	  db.execute("CREATE TABLE IF NOT EXISTS `BarcodeImage` (`rawValue` TEXT NOT NULL, `base64Image` TEXT NOT NULL, PRIMARY KEY(`rawValue`), FOREIGN KEY(`rawValue`) REFERENCES `Barcode`(`rawValue`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    	  db.execute("CREATE TABLE IF NOT EXISTS `BarcodeCountry` (`code` INTEGER NOT NULL, `alpha2` TEXT, `country` TEXT, PRIMARY KEY(`code`))");
    	  // The composite key allows the same rawValue under several type values, but each pair at
    	  // most once.
    	  db.execute("CREATE TABLE IF NOT EXISTS `BarcodeGeneratorHistory` (`rawValue` TEXT NOT NULL, `type` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`rawValue`, `type`))");
    	  db.execute("CREATE TABLE IF NOT EXISTS `BarcodeNotes` (`barcodeRawValue` TEXT NOT NULL, `notes` TEXT, PRIMARY KEY(`barcodeRawValue`))");
    	  // Both variants create this bookkeeping table and store a single row in it.
    	  db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    	  // INSERT OR REPLACE with a fixed id keeps exactly one row, overwriting the stored hash
    	  // on every run instead of failing on the duplicate key.
    	  db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'beedceadb928eb5c16cbb62843ba0ad6')");
    		break;
    	default:
    		// Dependency references WorkSpec before WorkSpec exists. SQLite accepts this because
    		// foreign key targets are checked when rows change, not when a table is created.
    		db.execute("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    	  // Each foreign-key column of Dependency gets its own index, and onValidateSchema expects
    	  // these same index names.
    	  db.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
    	  db.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
    	  // The WorkSpec columns here must match the 25 entries built for it in onValidateSchema.
    	  db.execute("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
    	  db.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
    	  db.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
    	  // WorkTag, SystemIdInfo, WorkName and WorkProgress all reference WorkSpec with cascade
    	  // on both update and delete, so changing or removing a WorkSpec id carries through to
    	  // their rows.
    	  db.execute("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    	  db.execute("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
    	  db.execute("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    	  db.execute("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    	  db.execute("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
    	  db.execute("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    	  // Preference stands alone, keyed by text with a nullable integer value.
    	  db.execute("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    	  db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    	  // Same bookkeeping row as in the barcode variant, but with this schema's own hash.
    	  db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }
  }
  
  /**
   * Drops every table of the chosen variant with IF EXISTS, so tables that are already missing
   * cause no error. It then walks the implementation's callback list.
   */
  @Override
  public final void dropAllTables(SqlDatabase db)
  {
    // Read once here; each branch casts it to the implementation type of its own variant.
    BarcodeRoomDatabase barcodeRoomDatabase = this.database;
    switch(this.variant) {
    	case 0:
    		db.execute("DROP TABLE IF EXISTS `Barcode`");
    	    db.execute("DROP TABLE IF EXISTS `BarcodeStar`");
    	    db.execute("DROP TABLE IF EXISTS `BarcodeImage`");
    	    db.execute("DROP TABLE IF EXISTS `BarcodeCountry`");
    	    db.execute("DROP TABLE IF EXISTS `BarcodeGeneratorHistory`");
    	    db.execute("DROP TABLE IF EXISTS `BarcodeNotes`");
    	    // The cast holds because variant 0 is set only by the constructor that takes a
    	    // Qr2AppDatabase_Impl.
    	    Qr2AppDatabase_Impl qr2AppDatabase_Impl = (Qr2AppDatabase_Impl)barcodeRoomDatabase;
    	    List list = qr2AppDatabase_Impl.callbacks;
    	    // A null callback list is skipped. Otherwise each entry is only checked with
    	    // requireNonNull, which throws NullPointerException on a null entry.
    	    if (list != null) {
    	      // The size is read once before the loop, so the loop bound does not follow later
    	      // changes to the list.
    	      int size = list.size();
    	      int i = 0;
    	      while (i < size)
    	      {
    	        Objects.requireNonNull(qr2AppDatabase_Impl.callbacks.get(i));
    	        i ++;
    	      }
    	    }
    		break;
    	default:
    			db.execute("DROP TABLE IF EXISTS `Dependency`");
    	        db.execute("DROP TABLE IF EXISTS `WorkSpec`");
    	        db.execute("DROP TABLE IF EXISTS `WorkTag`");
    	        db.execute("DROP TABLE IF EXISTS `SystemIdInfo`");
    	        db.execute("DROP TABLE IF EXISTS `WorkName`");
    	        db.execute("DROP TABLE IF EXISTS `WorkProgress`");
    	        db.execute("DROP TABLE IF EXISTS `Preference`");
    	        // The cast holds because the default branch is reached only for variant 1, which
    	        // is set by the WorkDatabase_Impl constructor.
    	        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl)barcodeRoomDatabase;
    	        List<DatabaseCallback> list1 = workDatabase_Impl.callbacks;
    	        if (list1 != null) {
    	          int size = list1.size();
    	          for (int i = 0; i < size; i ++) {
    	            Objects.requireNonNull(workDatabase_Impl.callbacks.get(i));
    	          }
    	        }
    }
  }
  
  /**
   * Runs no SQL; like dropAllTables, it only checks each callback entry for null.
   */
  @Override
  public final void onCreate()
  {
    BarcodeRoomDatabase barcodeRoomDatabase = this.database;
    switch(this.variant) {
    	case 0:
    		Qr2AppDatabase_Impl qr2AppDatabase_Impl = (Qr2AppDatabase_Impl)barcodeRoomDatabase;
    	    List list = qr2AppDatabase_Impl.callbacks;
    	    // A null list means there are no callbacks and nothing to check.
    	    if (list != null) {
    	      int size = list.size();
    	      int i = 0;
    	      while (i < size)
    	      {
    	        Objects.requireNonNull(qr2AppDatabase_Impl.callbacks.get(i));
    	        i++;
    	      }
    	    }
    		break;
    	default:
    		// Handles a null list the same way as the barcode branch.
    		WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl)barcodeRoomDatabase;
    	    List<DatabaseCallback> list1 = workDatabase_Impl.callbacks;
    	    if (list1 != null) {
    	      int size = list1.size();
    	      for (int i = 0; i < size; i ++) {
    	        Objects.requireNonNull(workDatabase_Impl.callbacks.get(i));
    	      }
    	    }
    }
  }
  
  /**
   * Prepares a newly opened connection, and the order matters. The connection is stored on the
   * implementation first, then foreign keys are enabled, then initialize runs, and only after that
   * are callbacks told of the open.
   */
  @Override
  public final void onOpen(SqlDatabase db)
  {
    // Captured once for the first cast; later steps reread this.database, which is the same final
    // field.
    BarcodeRoomDatabase barcodeRoomDatabase = this.database;
    switch(this.variant) {
    	case 0:
    		((Qr2AppDatabase_Impl)barcodeRoomDatabase).sqlDatabase = db;
    	    // SQLite leaves foreign-key enforcement off for each connection by default, so without
    	    // this line the ON DELETE CASCADE rules from createAllTables would not run.
    	    db.execute("PRAGMA foreign_keys = ON");
    	    ((Qr2AppDatabase_Impl)this.database).initialize(db);
    	    // The callback list is read after initialize has run.
    	    List list = ((Qr2AppDatabase_Impl)this.database).callbacks;
    	    // If the list is null, no open notification is sent.
    	    if (list != null) {
    	      int size = list.size();
    	      for (int i = 0; i < size; i++)
    	      {
    	        // Each entry is checked for null before the open notification for that index. A
    	        // null entry throws and stops the loop partway.
    	        Objects.requireNonNull(this.database.callbacks.get(i));
    	        // Runs once per list entry with the opened connection, so a list of n callbacks
    	        // yields n calls.
    	        DatabaseCallback.onOpen(db);
    	      }
    	    }
    		break;
    	default:
    		((WorkDatabase_Impl)barcodeRoomDatabase).sqlDatabase = db;
    	       // Enables enforcement as the barcode branch does; the WorkManager tables rely on it
    	       // for their cascade rules.
    	       db.execute("PRAGMA foreign_keys = ON");
    	       ((WorkDatabase_Impl)this.database).initialize(db);
    	       // Read through the WorkDatabase_Impl cast after initialize, mirroring the barcode
    	       // branch.
    	       List<DatabaseCallback> list1 = ((WorkDatabase_Impl)this.database).callbacks;
    	       if (list1 != null) {
    	         int size = list1.size();
    	         for (int i = 0; i < size; i ++) {
    	           Objects.requireNonNull(this.database.callbacks.get(i));
    	           // One call per entry, as in the barcode branch.
    	           DatabaseCallback.onOpen(db);
    	         }
    	       }
    }
  }
  
  /**
   * Works the same for both variants, so no switch is needed.
   */
  @Override
  public final void onPreMigrate(SqlDatabase db)
  {
    // Hands the connection to DatabaseUtils before any migration step runs.
    DatabaseUtils.prepareForMigration(db);
  }
  
  /**
   * Returns the check for the chosen variant. The barcode check lives in its own method, while the
   * WorkManager check is written inline. It follows the same pattern: build the expected table,
   * read the live one and return on the first difference.
   */
  @Override
  public final ValidationResult onValidateSchema(SqlDatabase db)
  {
    switch(this.variant) {
    	case 0:
    		return validateBarcodeTables(db);
    	default:
    		// Dependency has a two-column key, so work_spec_id gets position 1 and prerequisite_id
    		// gets position 2.
    		HashMap hashMap = new HashMap(2);
    	    hashMap.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
    	    hashMap.put("prerequisite_id", new ColumnInfo(2, "prerequisite_id", "TEXT", null, true, 1));
    	    HashSet hashSet = new HashSet(2);
    	    // Both foreign keys point at WorkSpec.id with cascade on delete and on update. The set
    	    // keeps them as two entries because their local columns differ.
    	    hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[] { "work_spec_id" }), Arrays.asList(new String[] { "id" })));
    	    hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[] { "prerequisite_id" }), Arrays.asList(new String[] { "id" })));
    	    HashSet hashSet2 = new HashSet(2);
    	    // Index names and columns must match the CREATE INDEX statements in createAllTables.
    	    hashSet2.add(new IndexInfo("index_Dependency_work_spec_id", false, Arrays.asList(new String[] { "work_spec_id" }), null));
    	    hashSet2.add(new IndexInfo("index_Dependency_prerequisite_id", false, Arrays.asList(new String[] { "prerequisite_id" }), null));
    	    // Unlike the barcode tables, the WorkManager tables pass a non-empty index set as the
    	    // fourth TableInfo argument wherever indexes exist.
    	    TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
    	    TableInfo read = TableInfo.read(db, "Dependency");
    	    // The first table that differs ends the check, and later tables are not read.
    	    if (!tableInfo.equals(read)) {
    	      return new ValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
    	    }
    	    // The capacity 25 equals the number of WorkSpec columns added below.
    	    HashMap hashMap2 = new HashMap(25);
    	    hashMap2.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
    	    // Holds the INTEGER type string that is reused for the many integer columns.
    	    String str4 = "INTEGER";
    	    hashMap2.put("state", new ColumnInfo(0, "state", str4, null, true, 1));
    	    hashMap2.put("worker_class_name", new ColumnInfo(0, "worker_class_name", "TEXT", null, true, 1));
    	    hashMap2.put("input_merger_class_name", new ColumnInfo(0, "input_merger_class_name", "TEXT", null, false, 1));
    	    hashMap2.put("input", new ColumnInfo(0, "input", "BLOB", null, true, 1));
    	    hashMap2.put("output", new ColumnInfo(0, "output", "BLOB", null, true, 1));
    	    hashMap2.put("initial_delay", new ColumnInfo(0, "initial_delay", str4, null, true, 1));
    	    hashMap2.put("interval_duration", new ColumnInfo(0, "interval_duration", str4, null, true, 1));
    	    hashMap2.put("flex_duration", new ColumnInfo(0, "flex_duration", str4, null, true, 1));
    	    hashMap2.put("run_attempt_count", new ColumnInfo(0, "run_attempt_count", str4, null, true, 1));
    	    hashMap2.put("backoff_policy", new ColumnInfo(0, "backoff_policy", str4, null, true, 1));
    	    hashMap2.put("backoff_delay_duration", new ColumnInfo(0, "backoff_delay_duration", str4, null, true, 1));
    	    hashMap2.put("period_start_time", new ColumnInfo(0, "period_start_time", str4, null, true, 1));
    	    hashMap2.put("minimum_retention_duration", new ColumnInfo(0, "minimum_retention_duration", str4, null, true, 1));
    	    hashMap2.put("schedule_requested_at", new ColumnInfo(0, "schedule_requested_at", str4, null, true, 1));
    	    hashMap2.put("run_in_foreground", new ColumnInfo(0, "run_in_foreground", str4, null, true, 1));
    	    hashMap2.put("out_of_quota_policy", new ColumnInfo(0, "out_of_quota_policy", str4, null, true, 1));
    	    // Only three WorkSpec columns are nullable: required_network_type,
    	    // content_uri_triggers and input_merger_class_name. These match the columns declared
    	    // without NOT NULL.
    	    hashMap2.put("required_network_type", new ColumnInfo(0, "required_network_type", str4, null, false, 1));
    	    hashMap2.put("requires_charging", new ColumnInfo(0, "requires_charging", str4, null, true, 1));
    	    hashMap2.put("requires_device_idle", new ColumnInfo(0, "requires_device_idle", str4, null, true, 1));
    	    hashMap2.put("requires_battery_not_low", new ColumnInfo(0, "requires_battery_not_low", str4, null, true, 1));
    	    hashMap2.put("requires_storage_not_low", new ColumnInfo(0, "requires_storage_not_low", str4, null, true, 1));
    	    hashMap2.put("trigger_content_update_delay", new ColumnInfo(0, "trigger_content_update_delay", str4, null, true, 1));
    	    hashMap2.put("trigger_max_content_delay", new ColumnInfo(0, "trigger_max_content_delay", str4, null, true, 1));
    	    hashMap2.put("content_uri_triggers", new ColumnInfo(0, "content_uri_triggers", "BLOB", null, false, 1));
    	    // WorkSpec references no other table, so its foreign-key set is empty, but it has two
    	    // indexes.
    	    HashSet hashSet3 = new HashSet(0);
    	    HashSet hashSet4 = new HashSet(2);
    	    hashSet4.add(new IndexInfo("index_WorkSpec_schedule_requested_at", false, Arrays.asList(new String[] { "schedule_requested_at" }), null));
    	    hashSet4.add(new IndexInfo("index_WorkSpec_period_start_time", false, Arrays.asList(new String[] { "period_start_time" }), null));
    	    TableInfo tableInfo2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
    	    TableInfo read2 = TableInfo.read(db, "WorkSpec");
    	    if (!tableInfo2.equals(read2)) {
    	      return new ValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2, false);
    	    }
    	    // WorkTag keys on the pair of tag and work_spec_id, so one work item can have many
    	    // tags and one tag can cover many items.
    	    HashMap hashMap3 = new HashMap(2);
    	    hashMap3.put("tag", new ColumnInfo(1, "tag", "TEXT", null, true, 1));
    	    hashMap3.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
    	    HashSet hashSet5 = new HashSet(1);
    	    hashSet5.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[] { "work_spec_id" }), Arrays.asList(new String[] { "id" })));
    	    HashSet hashSet6 = new HashSet(1);
    	    hashSet6.add(new IndexInfo("index_WorkTag_work_spec_id", false, Arrays.asList(new String[] { "work_spec_id" }), null));
    	    TableInfo tableInfo3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
    	    TableInfo read3 = TableInfo.read(db, "WorkTag");
    	    if (!tableInfo3.equals(read3)) {
    	      return new ValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3, false);
    	    }
    	    // SystemIdInfo holds one row per work_spec_id with a required integer.
    	    HashMap hashMap4 = new HashMap(2);
    	    hashMap4.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
    	    hashMap4.put("system_id", new ColumnInfo(0, "system_id", "INTEGER", null, true, 1));
    	    HashSet hashSet7 = new HashSet(1);
    	    hashSet7.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[] { "work_spec_id" }), Arrays.asList(new String[] { "id" })));
    	    HashSet hashSet8 = new HashSet(0);
    	    TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8);
    	    TableInfo read4 = TableInfo.read(db, "SystemIdInfo");
    	    if (!tableInfo4.equals(read4)) {
    	      return new ValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4, false);
    	    }
    	    // Like WorkTag, WorkName keys on a pair and indexes work_spec_id.
    	    HashMap hashMap5 = new HashMap(2);
    	    hashMap5.put("name", new ColumnInfo(1, "name", "TEXT", null, true, 1));
    	    hashMap5.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
    	    HashSet hashSet9 = new HashSet(1);
    	    hashSet9.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[] { "work_spec_id" }), Arrays.asList(new String[] { "id" })));
    	    HashSet hashSet10 = new HashSet(1);
    	    hashSet10.add(new IndexInfo("index_WorkName_work_spec_id", false, Arrays.asList(new String[] { "work_spec_id" }), null));
    	    TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, hashSet9, hashSet10);
    	    TableInfo read5 = TableInfo.read(db, "WorkName");
    	    if (!tableInfo5.equals(read5)) {
    	      return new ValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5, false);
    	    }
    	    // WorkProgress holds one required blob per work_spec_id.
    	    HashMap hashMap6 = new HashMap(2);
    	    hashMap6.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
    	    hashMap6.put("progress", new ColumnInfo(0, "progress", "BLOB", null, true, 1));
    	    HashSet hashSet11 = new HashSet(1);
    	    hashSet11.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[] { "work_spec_id" }), Arrays.asList(new String[] { "id" })));
    	    HashSet hashSet12 = new HashSet(0);
    	    TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12);
    	    TableInfo read6 = TableInfo.read(db, "WorkProgress");
    	    if (!tableInfo6.equals(read6)) {
    	      return new ValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6, false);
    	    }
    	    // Preference has no foreign keys and no indexes.
    	    HashMap hashMap7 = new HashMap(2);
    	    hashMap7.put("key", new ColumnInfo(1, "key", "TEXT", null, true, 1));
    	    hashMap7.put("long_value", new ColumnInfo(0, "long_value", "INTEGER", null, false, 1));
    	    HashSet hashSet13 = new HashSet(0);
    	    HashSet hashSet14 = new HashSet(0);
    	    TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, hashSet13, hashSet14);
    	    TableInfo read7 = TableInfo.read(db, "Preference");
    	    if (!tableInfo7.equals(read7)) {
    	      return new ValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7, false);
    	    }
    	    // Reached only when all seven tables matched.
    	    return new ValidationResult(null, true);
    }
  }
  
  /**
   * Builds the delegate for the WorkManager database, variant 1.
   */
  public DatabaseOpenDelegate(WorkDatabase_Impl workDatabase_Impl)
  {
    // The first value differs from the barcode constructor's, and the second is the same.
    super(12, 2);
    this.variant = 1;
    this.database = workDatabase_Impl;
  }
}
