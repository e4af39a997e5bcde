package unnamed;

import android.database.Cursor;

/**
 * The country seeding's view of {@link BarcodeRoomDatabase}: b is its thread check, l runs a
 * query.
 */
public interface p31 {
    void b();

    Cursor l(r31 query);
}
