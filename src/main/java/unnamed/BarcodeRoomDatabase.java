package unnamed;

import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the app's database: holds the open helper made by the generated subclass, runs
 * queries and transactions on its connection, and refuses database work on the main thread.
 */
public abstract class BarcodeRoomDatabase implements RoomDatabase, AppDatabase {
    /** Open callbacks; none are registered. */
    public List<DatabaseCallback> callbacks = new ArrayList<>();
    /** The connection, set each time the file is opened. */
    public volatile SqlDatabase sqlDatabase;
    public SupportDatabase openHelper;
    public TableInvalidationTracker invalidationTracker;

    public abstract TableInvalidationTracker createInvalidationTracker();

    public abstract SupportDatabase createOpenHelper(DatabaseConfig configuration);

    public abstract List getMigrations();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract Map getAutoMigrations();

    public void init(DatabaseConfig configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    /** Called on every open; no table is observed, so there is nothing to set up. */
    public void initialize(SqlDatabase db) {
    }

    /** The open connection; opens, creates or migrates the file on first use. */
    public SqlDatabase getDatabase() {
        return openHelper.getDelegate();
    }

    public void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void checkThread() {
        assertNotMainThread();
    }

    public void assertOpen() {
        assertNotMainThread();
    }

    @Override
    public void assertNotSuspendingTransaction() {
        assertNotMainThread();
    }

    @Override
    public Cursor query(RoomSQLiteQuery statement) {
        assertNotMainThread();
        return statement.query(getDatabase().database);
    }

    public BoundStatement compileStatement(String sql) {
        return getDatabase().compileStatement(sql);
    }

    @Override
    public void beginTransaction() {
        assertNotMainThread();
        getDatabase().beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void setSuccessful() {
        setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        getDatabase().endTransaction();
    }
}
