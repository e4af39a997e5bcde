/*
 * Checks the app's database under Robolectric: the file the app start opens, its version, tables
 * and country seeding, country lookup for retail codes, and how history rows, stars, notes and
 * created codes are saved, replaced and deleted. It also checks upgrades of older files and the
 * chain that runs background work and delivers results on the main thread. Because database access
 * on the main thread is refused, every read and write goes through onIo, which runs on
 * Schedulers.io and blocks the test with a 20-second limit; column runs raw SQL the same way.
 * Upgrade tests write an old file into a fresh cache directory with openOlderFile, open it through
 * Qr2AppDatabase.create, and close its helper in finally.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The database as the app opens it at its start (Qr2App, Qr2AppDatabase.instance, AppHolder) and
 * the DAO operations the screens run on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseCoreTest {

    /** Database work may not run on the main thread: it runs on the app's background pool. */
    static <T> T onIo(Callable<T> work) throws Exception {
        // The task runs on the pool while the test thread waits; a hang ends in a TimeoutException
        // after 20 seconds.
        FutureTask<T> task = new FutureTask<>(work);
        Schedulers.io.executor.execute(task);
        try {
            return task.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // The wrapper is removed so the test sees the work's own exception, for example the
            // IllegalStateException that the schema check expects.
            throw (Exception) e.getCause();
        }
    }

    static List<String> column(SQLiteDatabase db, String sql) throws Exception {
        return onIo(() -> {
            List<String> values = new ArrayList<>();
            // The first column of every row is read as a string, so a COUNT(*) comes back as "0";
            // the cursor is closed by try-with-resources even if reading fails.
            try (Cursor cursor = db.rawQuery(sql, null)) {
                while (cursor.moveToNext()) {
                    values.add(cursor.getString(0));
                }
            }
            return values;
        });
    }

    /** Every public field, nested holders and lists included (not the position in the picture). */
    static String dump(Object o) throws Exception {
        // Leaf values print with String.valueOf, so null becomes "null" and an enum its name.
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Enum) {
            return String.valueOf(o);
        }
        // Arrays are turned into lists so both print as bracketed, comma-terminated items, for
        // example [a,b,].
        if (o instanceof Object[]) {
            o = Arrays.asList((Object[]) o);
        }
        StringBuilder b = new StringBuilder(o instanceof List ? "[" : "{");
        if (o instanceof List) {
            for (Object item : (List) o) {
                b.append(dump(item)).append(',');
            }
            return b.append(']').toString();
        }
        // Public instance fields, inherited ones included, print as name=value followed by a
        // space, and nested holders recurse; static fields and the bounds and resultPoints fields
        // are left out.
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.getName().matches("bounds|resultPoints")) {
                b.append(f.getName()).append('=').append(dump(f.get(o))).append(' ');
            }
        }
        return b.append('}').toString();
    }

    /** The history records whose raw value holds text, as the history list reads them. */
    static List<BarcodeRecord> records(String text) throws Exception {
        // The text is normalized the same way the history search does before QueryBuilder runs it
        // on the pool.
        return onIo(() -> (List<BarcodeRecord>) new QueryBuilder(AppHolder.getDatabaseHelper(), null, QueryManager.normalizeQuery(text), 1).call());
    }

    /** Saves a scan the way the scan screens do (BarcodeDraft kind 27, history on). */
    static void save(EncodedResult result) throws Exception {
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        onIo(() -> new BarcodeDraft(27, AppHolder.getDatabaseHelper(), new AppContextProvider(app, 1)).load(result).subscribe());
    }

    static SQLiteDatabase open(Qr2AppDatabase database) throws Exception {
        // Asking for the database opens the file on first use, which has to happen on the pool
        // thread.
        return onIo(() -> database.getDatabase().database);
    }

    /** Waits for the background seeding the app start runs. */
    static int countries(SQLiteDatabase db) throws Exception {
        // Seeding runs in the background after the app start, so the count is polled every 20 ms
        // for up to 15 seconds; a count still 0 after that is returned and fails the caller's
        // assertion.
        long end = System.currentTimeMillis() + 15000;
        int count = 0;
        while (count == 0 && System.currentTimeMillis() < end) {
            count = Integer.parseInt(column(db, "SELECT COUNT(*) FROM BarcodeCountry").get(0));
            Thread.sleep(count == 0 ? 20 : 0);
        }
        return count;
    }

    @Test
    public void appStartOpensDatabaseAndSeedsCountries() throws Exception {
        // This is the instance the app start built, so the path, version, tables and foreign-key
        // setting checked here are those the app really uses.
        SQLiteDatabase db = open(Qr2AppDatabase.instance);
        assertTrue(db.getPath(), db.getPath().endsWith("/databases/Qr2"));
        assertEquals(5, db.getVersion());
        List<String> tables = column(db, "SELECT name FROM sqlite_master WHERE type = 'table'");
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("Barcode", "BarcodeStar", "BarcodeImage",
                "BarcodeCountry", "BarcodeGeneratorHistory", "BarcodeNotes")));
        assertEquals("1", column(db, "PRAGMA foreign_keys").get(0));
        // Ranges of the asset are expanded to one row a prefix: 546 prefixes in all.
        assertEquals(546, countries(db));

        // A scanned EAN-13 is saved with the country of its prefix.
        save(QrContentParser.encode("5901234123457", BarcodeFormat2.EAN_13));
        // The code starts with 590, and the saved row comes back with the country the seeded table
        // gives that prefix.
        assertEquals("Poland", records("5901234123457").get(0).barcode.country);
    }

    @Test
    public void countryLookupRules() throws Exception {
        // Waiting for the seeding first keeps lookups from failing only because the table is still
        // empty.
        countries(open(Qr2AppDatabase.instance));
        String[][] cases = {
                {"0012345678905", "EAN_13", "United States"}, // 001 lies in the range 000–019
                {"4006381333931", "EAN_13", "Germany"},
                {"0360002914", "QR_CODE", null},   // only EAN/UPC codes have a country
                {"9501234567891", "EAN_13", null},  // 950 is GS1's office: no country
                {"73513537", "EAN_8", "Sweden"},
                {"885909950805", "UPC_A", "United States"}, // UPC-A is EAN-13 0885909950805
                {"04252614", "UPC_E", "United States"},
        };
        // Each code is saved and read back by its raw value; the expected value is null where no
        // country applies.
        for (String[] c : cases) {
            save(QrContentParser.encode(c[0], BarcodeFormat2.valueOf(c[1])));
            assertEquals(c[0], c[2], records(c[0]).get(0).barcode.country);
        }
    }

    /** The chain the gallery screen builds (ActivityAction): work on the pool, results on the main thread. */
    static RunnableDisposable chain(Callable work, List<String> got) {
        Source results = new ResultOperator(work, 2);
        Stream delivered = new Stream(results.subscribeOn(Schedulers.io), AppSchedulers.get(), 0);
        // The consumer tags each value with "main" when it runs on the main looper, otherwise with
        // the thread's name, so the test sees where it was delivered.
        ResultObserver onResult = new ResultObserver(delivered, value -> got.add(onMain() + " " + value), 1);
        ResultObserver onError = new ResultObserver(onResult, error -> got.add(onMain() + " failed: " + ((Throwable) error).getMessage()), 0);
        return new ScanResultFilter(new ScanResultFilter(onError, 2), 3).subscribe();
    }

    static String onMain() {
        // Pool threads are recognized by the "io-" prefix of their names, which the work in the
        // first test relies on.
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName();
    }

    /**
     * Robolectric's main looper only runs posted deliveries when idled, so the loop idles every 5
     * ms until size entries arrived or 10 seconds passed; a final idle runs anything posted late,
     * which with size 0 is the only idle.
     */
    static void idleUntil(List<String> got, int size) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (got.size() < size && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backgroundWorkDeliversResultsAndErrorsOnMainThread() throws Exception {
        // Synchronized because values may be added off the test thread while the test reads the
        // list.
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        // On a pool thread the work loads all created codes and returns the list's class name;
        // anywhere else it returns "on" and the thread name, so a wrong thread shows in the
        // failure.
        chain(() -> onMain().startsWith("io-") ? Qr2AppDatabase.instance.imageDao().loadAll().getClass().getSimpleName() : "on " + onMain(), got);
        idleUntil(got, 1);
        assertEquals(Arrays.asList("main ArrayList"), got);

        // An error of the work reaches the error consumer, on the main thread.
        got.clear();
        chain(() -> { throw new java.io.IOException("no file"); }, got);
        idleUntil(got, 1);
        assertEquals(Arrays.asList("main failed: no file"), got);

        // Database work on the main thread is refused.
        try {
            // Called straight from the test thread, which is the main looper's thread, the DAO
            // call has to throw IllegalStateException.
            Qr2AppDatabase.instance.imageDao().latest();
            fail("database read on the main thread");
        } catch (IllegalStateException expected) {
        }

        // Disposed before the work ends: nothing is delivered.
        got.clear();
        // started proves the work is running on the pool before dispose is called; release then
        // lets it return "late" after the chain is disposed.
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        RunnableDisposable handle = chain(() -> { started.countDown(); release.await(); return "late"; }, got);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        handle.dispose();
        release.countDown();
        // The pause gives the pool time to finish and post, and idling runs whatever was posted,
        // so an empty list shows nothing was delivered.
        Thread.sleep(50);
        idleUntil(got, 0);
        assertTrue(got.toString(), got.isEmpty());
        assertTrue(handle.isDisposed());
    }

    @Test
    public void scanRowSavedReplacedStarredDeleted() throws Exception {
        DatabaseHelper repository = AppHolder.getDatabaseHelper();
        String raw = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nORG:Acme\nTITLE:Boss\nTEL;TYPE=CELL:+15551234\n"
                + "TEL;TYPE=WORK,FAX:+15559999\nEMAIL;TYPE=WORK:ann@acme.com\nURL:https://acme.com\n"
                + "ADR;TYPE=HOME:;;1 Main St;Springfield;IL;62701;USA\nEND:VCARD";
        EncodedResult scan = QrContentParser.encode(raw, BarcodeFormat2.QR_CODE);
        // Every holder filled, so each of the row's columns is written and read back.
        scan.country = "Nowhere";
        scan.email = new AddressInfo("a@b.c", "Subject", "Body", 2);
        scan.phone = new PhoneNumber("+1555", 5);
        scan.sms = new SmsInfo("+1666", "hello");
        scan.wifi = new WifiInfo("Net", "pw", 2);
        scan.url = new MessageData("Title", "https://x.org");
        scan.geo = new GeoData(1.5, -2.25);
        scan.event = new CalendarEvent("Meet", "Talk", "Room 1", "me@x.org", "CONFIRMED",
                new DateInfo(2024, 5, 6, 7, 8, 9, true), new DateInfo(2024, 5, 6, 10, 0, 0, false));
        scan.driverLicense = new DriverLicenseData("DL", "Ann", "M", "Lee", "F", "1 Main St", "Springfield", "IL",
                "62701", "L123", "2020-01-01", "2030-01-01", "1990-02-03", "USA");
        save(scan);
        List<BarcodeRecord> found = records("FN:Ann Lee");
        assertEquals(1, found.size());
        // A contact's e-mail keeps no subject or body: they come back empty.
        assertEquals(dump(scan).replace("subject=null body=null", "subject= body="), dump(found.get(0).barcode));

        // Star, then scan again: one row with the new fields, still starred.
        onIo(() -> { repository.setFavorite(raw, true); return null; });
        assertTrue(records("FN:Ann Lee").get(0).favorite);
        EncodedResult again = QrContentParser.encode(raw, BarcodeFormat2.QR_CODE);
        save(again);
        found = records("FN:Ann Lee");
        assertEquals(1, found.size());
        assertEquals(dump(again).replace("subject=null body=null", "subject= body="), dump(found.get(0).barcode));
        assertTrue(found.get(0).favorite);
        onIo(() -> { repository.setFavorite(raw, false); return null; });
        assertFalse(records("FN:Ann Lee").get(0).favorite);

        // Delete one: its star and note go with it; delete all empties the history.
        onIo(() -> { repository.setFavorite(raw, true); repository.update(raw, "my note"); repository.delete(raw); return null; });
        assertTrue(records("FN:Ann Lee").isEmpty());
        SQLiteDatabase db = open(Qr2AppDatabase.instance);
        assertEquals("0", column(db, "SELECT COUNT(*) FROM BarcodeStar WHERE rawValue LIKE '%Ann Lee%'").get(0));
        assertNull(onIo(() -> repository.preferenceOwner.lookup(raw)));

        save(QrContentParser.encode("https://one.example", BarcodeFormat2.QR_CODE));
        save(QrContentParser.encode("two", BarcodeFormat2.QR_CODE));
        // deleteAll runs after a star and a note exist; one UNION ALL query then counts both
        // tables, giving ["0","0"] when both are empty.
        onIo(() -> { repository.setFavorite("two", true); repository.update("two", "n"); repository.deleteAll(); return null; });
        assertTrue(records("").isEmpty());
        assertEquals(Arrays.asList("0", "0"), column(db,
                "SELECT COUNT(*) FROM BarcodeStar UNION ALL SELECT COUNT(*) FROM BarcodeNotes"));
    }

    @Test
    public void notesUpsertLookupAndSearch() throws Exception {
        DatabaseHelper repository = AppHolder.getDatabaseHelper();
        PreferenceOwner notes = Qr2AppDatabase.instance.notesDao();
        save(QrContentParser.encode("note-code-1", BarcodeFormat2.QR_CODE));
        save(QrContentParser.encode("note-code-2", BarcodeFormat2.QR_CODE));
        // The second write replaces the first for the same raw value, and a scan that never got a
        // note looks up as null.
        onIo(() -> { repository.update("note-code-1", "first draft"); repository.update("note-code-1", "Zebra list"); return null; });
        assertEquals("Zebra list", onIo(() -> notes.lookup("note-code-1")));
        assertNull(onIo(() -> notes.lookup("note-code-2")));
        // The history's search finds a scan by its note, and shows the note with it.
        List<BarcodeRecord> found = onIo(() -> (List<BarcodeRecord>) new QueryBuilder(repository, null,
                QueryManager.normalizeQuery("zebra"), 2).call());
        assertEquals(1, found.size());
        assertEquals("note-code-1", found.get(0).barcode.raw);
        assertEquals("Zebra list", found.get(0).note);
    }

    @Test
    public void createdCodesUpsertLatestAllDelete() throws Exception {
        DatabaseHelper dao = Qr2AppDatabase.instance.imageDao();
        onIo(() -> {
            // Clearing first keeps rows from other tests out of the latest entry and the listing.
            dao.deleteAll();
            dao.save(new ScanResult("made-1", BarcodeFormat2.QR_CODE.code, 1000));
            dao.save(new ScanResult("made-2", BarcodeFormat2.QR_CODE.code, 2000));
            dao.save(new ScanResult("made-1", BarcodeFormat2.QR_CODE.code, 3000));
            dao.save(new ScanResult("made-1", BarcodeFormat2.CODE_128.code, 500));
            return null;
        });
        // Saving made-1 as QR again replaced its entry (1000 becomes 3000), while the same content
        // as CODE_128 became a separate entry; latest is the one at 3000, not the one saved last
        // with 500.
        ScanResult latest = onIo(dao::latest);
        assertEquals("made-1", latest.rawValue);
        assertEquals(3000, latest.updatedDate);
        List<ScanResult> all = onIo(() -> (List<ScanResult>) new DatabaseHelper(dao, 10).call());
        StringBuilder listed = new StringBuilder();
        for (ScanResult code : all) {
            listed.append(code.rawValue).append('/').append(code.type).append(' ');
        }
        // Entries are listed by updated date, newest first: 3000, 2000, 500. The QR and CODE_128
        // type codes print as 8 and 0.
        assertEquals("made-1/8 made-2/8 made-1/0 ", listed.toString());
        // The created-codes screen deletes an entry by its content.
        onIo(() -> { new MultiTask(19, new ScannerHelper(dao, 18), "made-1").run(); return null; });
        all = onIo(dao::loadAll);
        assertEquals(1, all.size());
        assertEquals("made-2", all.get(0).rawValue);
    }

    /** An older database file: the v5 tables without BarcodeNotes and the driver-licence columns. */
    static void writeVersion4(File file) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // All current tables are created first; the Barcode table is then rebuilt from its own
        // CREATE statement with every driverLicense column removed by the pattern, and
        // BarcodeNotes is dropped.
        new DatabaseOpenDelegate((Qr2AppDatabase_Impl) null).createAllTables(new SqlDatabase(db));
        String barcode;
        try (Cursor cursor = db.rawQuery("SELECT sql FROM sqlite_master WHERE name = 'Barcode'", null)) {
            cursor.moveToFirst();
            barcode = cursor.getString(0).replaceAll(", `driverLicense\\w+` TEXT", "");
        }
        db.execSQL("DROP TABLE BarcodeNotes");
        db.execSQL("DROP TABLE Barcode");
        db.execSQL(barcode);
        // Rows written here, a starred Wi-Fi scan and a created code, are what the upgrade test
        // expects to find afterwards.
        db.execSQL("UPDATE room_master_table SET identity_hash = 'an-older-schema'");
        db.execSQL("INSERT INTO Barcode (rawValue, format, displayValue, valueFormat, updatedTime, wifi_ssid, wifi_password, wifi_encryptionType) "
                + "VALUES ('WIFI:S:Home;T:WPA;P:secret;;', 8, 'Home', 9, 1700000000000, 'Home', 'secret', 2)");
        db.execSQL("INSERT INTO BarcodeStar VALUES ('WIFI:S:Home;T:WPA;P:secret;;')");
        db.execSQL("INSERT INTO BarcodeGeneratorHistory VALUES ('made', 8, 5)");
        db.setVersion(4);
        db.close();
    }

    /**
     * Qr2AppDatabase.create as the app start runs it, on a file "Qr2" that writer made; the file
     * lies in a directory of its own, so the app's open database is left alone.
     */
    static Qr2AppDatabase openOlderFile(java.util.function.Consumer<File> writer) throws Exception {
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        // A new directory on each call, named with nanoTime, keeps every older file apart from the
        // others and from the app's own database.
        File dir = new File(app.getCacheDir(), "older" + System.nanoTime());
        dir.mkdirs();
        writer.accept(new File(dir, "Qr2"));
        // Only the database path is redirected; the anonymous Qr2App hands this wrapper to create
        // as its application context, so create opens "Qr2" inside dir.
        Context files = new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                return new File(dir, name);
            }
        };
        return Qr2AppDatabase.create(new Qr2App() {
            @Override
            public Context getApplicationContext() {
                return files;
            }
        });
    }

    @Test
    public void olderFileUpgradedWithRowsKept() throws Exception {
        Qr2AppDatabase upgraded = openOlderFile(DatabaseCoreTest::writeVersion4);
        try {
            SQLiteDatabase db = open(upgraded);
            assertEquals(5, db.getVersion());
            assertTrue(column(db, "SELECT name FROM sqlite_master WHERE type = 'table'").contains("BarcodeNotes"));
            DatabaseHelper repository = new DatabaseHelper(upgraded.starDao(), upgraded.notesDao());
            // The LIKE pattern is passed directly instead of being normalized, matching the Wi-Fi
            // row by its name.
            List<BarcodeRecord> found = onIo(() -> (List<BarcodeRecord>) new QueryBuilder(repository, null, "%Home%", 1).call());
            assertEquals(1, found.size());
            EncodedResult kept = found.get(0).barcode;
            assertEquals(ContentType.WIFI, kept.type);
            assertEquals("secret", kept.wifi.password);
            assertTrue(found.get(0).favorite);
            // After the upgrade the Wi-Fi fields, the star and the created code written into the
            // version-4 file are all still there.
            assertEquals("made", onIo(upgraded.imageDao()::latest).rawValue);
            // The upgraded file takes the columns and notes of version 5.
            onIo(() -> { repository.update("WIFI:S:Home;T:WPA;P:secret;;", "kept"); return null; });
            assertEquals("kept", onIo(() -> upgraded.notesDao().lookup("WIFI:S:Home;T:WPA;P:secret;;")));
        } finally {
            ((SQLiteOpenHelper) upgraded.openHelper).close();
        }
    }

    @Test
    public void migrationRules() throws Exception {
        // Version 1: only the scans; every step up to 5 runs and the rows stay.
        Qr2AppDatabase fromV1 = openOlderFile(file -> {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.execSQL("CREATE TABLE `Barcode` (`rawValue` TEXT NOT NULL, `format` INTEGER NOT NULL, `displayValue` TEXT, "
                    + "`valueFormat` INTEGER NOT NULL, `updatedTime` INTEGER, PRIMARY KEY(`rawValue`))");
            db.execSQL("INSERT INTO Barcode VALUES ('hello', 8, 'hello', 7, 5)");
            db.setVersion(1);
            db.close();
        });
        try {
            SQLiteDatabase db = open(fromV1);
            assertEquals(5, db.getVersion());
            assertEquals(Arrays.asList("hello"), column(db, "SELECT rawValue FROM Barcode"));
            // Six tables whose names start with Barcode exist after the upgrade from version 1,
            // while the single scan is kept.
            assertEquals("6", column(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name LIKE 'Barcode%'").get(0));
        } finally {
            ((SQLiteOpenHelper) fromV1.openHelper).close();
        }

        // A version-5 file of another schema is refused, not opened with the wrong tables.
        Qr2AppDatabase foreign = openOlderFile(file -> {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT INTO room_master_table VALUES (42, 'some-other-schema')");
            db.setVersion(5);
            db.close();
        });
        try {
            // The refusal happens when the file is first opened on the pool; onIo unwraps it so
            // the IllegalStateException, whose message names the identity hash, reaches this
            // catch.
            open(foreign);
            fail("opened a file of another schema");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("identity hash"));
        } finally {
            ((SQLiteOpenHelper) foreign.openHelper).close();
        }
    }
}
