package unnamed;

import android.database.Cursor;

/**
 * The view of {@link BarcodeRoomDatabase} that the barcode finders and the country seeding query through.
 */
public interface RoomDatabase {
    void assertNotSuspendingTransaction();

    Cursor query(RoomSQLiteQuery statement);
}
