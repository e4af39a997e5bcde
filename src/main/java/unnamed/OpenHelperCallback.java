package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The open helper of the database file: creates the schema of the delegate on a new file, runs
 * the migrations on an older one, checks the stored identity hash and schema, and hands the
 * open connection to the delegate.
 */
public final class OpenHelperCallback extends SQLiteOpenHelper implements SupportDatabase {
    public final DatabaseConfig configuration;
    public final OpenDelegateBase delegate;
    public final String identityHash;
    public final String legacyHash;
    private SqlDatabase wrapped;

    public OpenHelperCallback(DatabaseConfig configuration, OpenDelegateBase delegate, String identityHash, String legacyHash) {
        super(configuration.context, configuration.name, null, delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public synchronized SqlDatabase getDelegate() {
        return wrap(getWritableDatabase());
    }

    private synchronized SqlDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new SqlDatabase(db);
        }
        return wrapped;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        SqlDatabase db = wrap(sqLiteDatabase);
        delegate.createAllTables(db);
        delegate.onCreate();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        SqlDatabase db = wrap(sqLiteDatabase);
        List<SchemaMigration> path = findPath(oldVersion, newVersion);
        if (path == null) {
            // No chain of migrations reaches the new version: start over with empty tables.
            delegate.dropAllTables(db);
            delegate.createAllTables(db);
            return;
        }
        delegate.onPreMigrate(db);
        for (SchemaMigration migration : path) {
            migration.migrate(db);
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.message);
        }
        writeIdentity(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        SqlDatabase db = wrap(sqLiteDatabase);
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        SqlDatabase db = wrap(sqLiteDatabase);
        checkIdentity(db);
        delegate.onOpen(db);
    }

    /** The migrations that lead step by step from one version to the other, or null. */
    private List<SchemaMigration> findPath(int from, int to) {
        List<SchemaMigration> path = new ArrayList<>();
        int version = from;
        while (version < to) {
            SchemaMigration next = null;
            for (SchemaMigration migration : configuration.migrations) {
                if (migration.startVersion == version && migration.endVersion <= to
                        && (next == null || migration.endVersion > next.endVersion)) {
                    next = migration;
                }
            }
            if (next == null) {
                return null;
            }
            path.add(next);
            version = next.endVersion;
        }
        return path;
    }

    /**
     * A file whose stored hash belongs to another schema is refused. A file without the hash
     * table is accepted only if its tables match, and then gets the hash.
     */
    private void checkIdentity(SqlDatabase db) {
        boolean hasMasterTable;
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            hasMasterTable = cursor.moveToFirst();
        }
        if (hasMasterTable) {
            String stored = null;
            try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            }
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: " + identityHash + ", found: " + stored);
            }
        } else {
            ValidationResult result = delegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
            }
            writeIdentity(db);
        }
    }

    private void writeIdentity(SqlDatabase db) {
        db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }
}
