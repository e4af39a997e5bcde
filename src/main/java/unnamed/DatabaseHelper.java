package unnamed;

import android.database.Cursor;
import android.graphics.Point;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Several roles, chosen by the constructor (kind):
 * <ul>
 * <li>0: the created-codes DAO (imageDao()): BarcodeGeneratorHistory rows. first is the database,
 * second the row's insert adapter, statement the delete-one statement.</li>
 * <li>1: the barcode repository: the Barcode DAO (store, also delegate), the notes DAO
 * (preferenceOwner) and the row mapper (mapper); first and second are the database and the
 * Barcode insert adapter.</li>
 * <li>10: a Callable that loads every created code of the DAO in delegate, newest first.</li>
 * <li>21: the scan rectangle given by three of its corners; contains(Point) tests a point.</li>
 * </ul>
 * Every database call must run off the main thread.
 */
public final class DatabaseHelper extends RatingCallbacks implements QrAppDao, CodeDao, BarcodeRepository, Callable {
    public final int kind;
    public final Object delegate;
    public final Object statement;
    public final BarcodeStoreController store;
    public final PreferenceOwner preferenceOwner;
    public final BarcodeMapper mapper;
    public final Point topLeft;
    public final Point topRight;
    public final Point bottomLeft;

    public DatabaseHelper(Qr2AppDatabase database) {
        super(database, new BarcodeInsertAdapter(database, 5));
        this.kind = 0;
        this.delegate = database;
        this.statement = new BarcodeStatementFactory(database, 4);
        this.store = null;
        this.preferenceOwner = null;
        this.mapper = null;
        this.topLeft = this.topRight = this.bottomLeft = null;
    }

    public DatabaseHelper(BarcodeStoreController store, PreferenceOwner notes) {
        super(store.database, store.proButton);
        this.kind = 1;
        this.delegate = store;
        this.statement = store.handler;
        this.store = store;
        this.preferenceOwner = notes;
        this.mapper = new BarcodeMapper();
        this.topLeft = this.topRight = this.bottomLeft = null;
    }

    public DatabaseHelper(QrAppDao dao, int kind) {
        super(((DatabaseHelper) dao).first, ((DatabaseHelper) dao).second);
        this.kind = kind;
        this.delegate = dao;
        this.statement = null;
        this.store = null;
        this.preferenceOwner = null;
        this.mapper = null;
        this.topLeft = this.topRight = this.bottomLeft = null;
    }

    public DatabaseHelper(Point topLeft, Point topRight, Point bottomLeft, int kind) {
        super(null, null);
        this.kind = kind;
        this.delegate = null;
        this.statement = null;
        this.store = null;
        this.preferenceOwner = null;
        this.mapper = null;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
    }

    private BarcodeRoomDatabase database() {
        return (BarcodeRoomDatabase) first;
    }

    /** Kind 21: whether the point lies in the rectangle (edges included). */
    public boolean contains(Point point) {
        return point.x >= topLeft.x && point.x <= topRight.x && point.y >= topLeft.y && point.y <= bottomLeft.y;
    }

    /** Kind 10: every created code, newest first. */
    @Override
    public Object call() {
        return ((DatabaseHelper) delegate).loadAll();
    }

    /**
     * Kind 0: deletes the created codes with this content. Kind 1: deletes the scan (its star
     * and image go with it) and its note.
     */
    public void delete(String rawValue) {
        if (kind == 0) {
            ((BarcodeStatementFactory) statement).execute(rawValue);
            return;
        }
        BarcodeRoomDatabase database = database();
        database.beginTransaction();
        try {
            ((BarcodeStatementFactory) statement).execute(rawValue);
            preferenceOwner.delete(rawValue);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Kind 0: deletes every created code. Kind 1: deletes every scan and every note. */
    public void deleteAll() {
        if (kind == 0) {
            new BarcodeStatementFactory(database(), 5).execute(null);
            return;
        }
        BarcodeRoomDatabase database = database();
        database.beginTransaction();
        try {
            ((BarcodeStatementFactory) store.billingClient).execute(null);
            ((BarcodeStatementFactory) store.dataHolder).execute(null);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Kind 1: writes the note of a scan. */
    public void update(String rawValue, String note) {
        preferenceOwner.upsert(rawValue, note);
    }

    /** Kind 1: stars or unstars a scan. */
    public void setFavorite(String rawValue, boolean favorite) {
        if (favorite) {
            star(rawValue);
        } else {
            unstar(rawValue);
        }
    }

    /** Kind 1: stars a scan. */
    public void star(String rawValue) {
        BarcodeRoomDatabase database = database();
        database.beginTransaction();
        try {
            ((BarcodeInsertAdapter) store.activity).insert(rawValue);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Kind 1: removes the star of a scan. */
    public void unstar(String rawValue) {
        ((BarcodeStatementFactory) store.proBadge).execute(rawValue);
    }

    /** Kind 1: inserts or updates the scan's row, keeping its date; star and note are left as they are. */
    public void insert(BarcodeRecord record) {
        BarcodeRoomDatabase database = database();
        database.beginTransaction();
        try {
            ((BarcodeInsertAdapter) second).insert(BarcodeMapper.toRow(record.barcode, record.date));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Kind 0: inserts or refreshes a created code. */
    public void save(ScanResult entry) {
        new DispatchAdapter(this, 23).accept(entry);
    }

    /** Kind 0: the most recently created code, or null. */
    public ScanResult latest() {
        List<ScanResult> rows = readCodes(RoomSQLiteQuery.acquire(0, "SELECT * FROM BarcodeGeneratorHistory ORDER BY updatedDate DESC LIMIT 1"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Kind 0: every created code, newest first. */
    public List<ScanResult> loadAll() {
        return readCodes(RoomSQLiteQuery.acquire(0, "SELECT * FROM BarcodeGeneratorHistory ORDER BY updatedDate DESC"));
    }

    private List<ScanResult> readCodes(RoomSQLiteQuery query) {
        ArrayList<ScanResult> rows = new ArrayList<>();
        try (Cursor cursor = database().query(query)) {
            int rawValueIndex = cursor.getColumnIndexOrThrow("rawValue");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int updatedDateIndex = cursor.getColumnIndexOrThrow("updatedDate");
            while (cursor.moveToNext()) {
                rows.add(new ScanResult(cursor.getString(rawValueIndex), cursor.getInt(typeIndex), cursor.getLong(updatedDateIndex)));
            }
        } finally {
            query.release();
        }
        return rows;
    }
}
