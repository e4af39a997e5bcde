/*
 * Wraps one SQLiteDatabase and passes statements, compiled statements and transaction calls
 * straight to it; only query adds work, binding its varargs as SQL parameters through a pooled
 * RoomSQLiteQuery.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The open SQLite connection as the schema code and the DAOs see it.
 */
public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }

    /** Runs a query whose arguments are bound as parameters; the caller closes the cursor. */
    public Cursor query(String sql, Object... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(args.length, sql);
        // Placeholders are 1-based, so args[i] binds to i + 1; a Number binds as a long (2.5
        // becomes 2), and anything else, Boolean included, binds as its toString text.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
        try {
            return statement.query(database);
        } finally {
            // The pooled statement goes back to the pool even when query throws.
            statement.release();
        }
    }

    public BoundStatement compileStatement(String sql) {
        return new BoundStatement(database.compileStatement(sql));
    }

    /**
     * Between beginTransaction and endTransaction, setTransactionSuccessful must be called, or
     * endTransaction rolls the work back.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
