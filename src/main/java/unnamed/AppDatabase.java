package unnamed;

/**
 * The transaction calls of {@link BarcodeRoomDatabase} that an insert wraps around itself.
 */
public interface AppDatabase {
    void beginTransaction();

    void assertNotSuspendingTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
