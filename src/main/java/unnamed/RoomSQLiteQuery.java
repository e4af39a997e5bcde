package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Arrays;

/**
 * A SELECT with its parameters, bound by index from 1 before it is run through
 * {@link BarcodeRoomDatabase#query(RoomSQLiteQuery)}. Values keep their SQL type: numbers are
 * bound as INTEGER, text as TEXT.
 */
public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    RoomSQLiteQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return new RoomSQLiteQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    /** Forgets the bound values; the statement is not used again. */
    public void release() {
        Arrays.fill(args, null);
    }

    final Cursor query(SQLiteDatabase database) {
        final Object[] values = args.clone();
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
            bindTo(query, values);
            return new SQLiteCursor(driver, editTable, query);
        };
        return database.rawQueryWithFactory(factory, sql, null, null);
    }

    private static void bindTo(SQLiteQuery query, Object[] values) {
        for (int i = 1; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                query.bindNull(i);
            } else if (value instanceof Long) {
                query.bindLong(i, (Long) value);
            } else {
                query.bindString(i, (String) value);
            }
        }
    }
}
