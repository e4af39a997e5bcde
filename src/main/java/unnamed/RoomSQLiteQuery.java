package unnamed;

/**
 * The name the barcode finders give {@link SqlStatement}: a acquires, k binds NULL, c binds text,
 * e binds an integer, g releases.
 */
public final class RoomSQLiteQuery extends SqlStatement {

    RoomSQLiteQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static RoomSQLiteQuery a(int argCount, String sql) {
        return new RoomSQLiteQuery(argCount, sql);
    }

    public void k(int index) {
        bindNull(index);
    }

    public void c(int index, String value) {
        bindString(index, value);
    }

    public void e(int index, long value) {
        bind(index, value);
    }

    public void g() {
        release();
    }
}
