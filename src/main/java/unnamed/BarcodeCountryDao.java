/*
 * Bulk-writes country rows through a kind-6 BarcodeInsertAdapter bound to the same database. The
 * whole batch runs in one transaction, so a failing insert leaves no rows written.
 */
package unnamed;

import java.util.List;

/**
 * Writes the country table.
 */
public final class BarcodeCountryDao {
    public final BarcodeRoomDatabase database;
    public final BarcodeInsertAdapter insertAdapter;

    public BarcodeCountryDao(BarcodeRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BarcodeInsertAdapter(database, 6);
    }

    /** Inserts or replaces the rows, all in one transaction. */
    public void insertAll(List<BarcodeCountry> countries) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insertAll(countries);
            database.setTransactionSuccessful();
        } finally {
            // This runs even if the insert throws. Without setTransactionSuccessful, the
            // transaction is rolled back.
            database.endTransaction();
        }
    }
}
