package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled INSERT, UPDATE or DELETE statement; parameters are numbered from 1.
 */
public final class BoundStatement {
    public final SQLiteStatement statement;

    public BoundStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** Returns the number of rows changed. */
    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }

    /** Returns the row id of the inserted row, or -1. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void clearBindings() {
        statement.clearBindings();
    }
}
