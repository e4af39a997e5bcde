package unnamed;

import android.database.Cursor;

/**
 * The barcode finders' view of {@link BarcodeRoomDatabase}: b is its thread check.
 */
public interface RoomDatabase {
    void b();

    Cursor query(SqlStatement statement);
}
