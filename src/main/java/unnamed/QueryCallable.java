/*
 * Packs one database lookup into a Callable so it can be handed to an executor. call switches on
 * the mode fixed at construction. It either runs a one-argument COUNT query, delegates to the
 * store, or delegates to the preference owner.
 */
package unnamed;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * mode picks the action. 0 counts BarcodeImage rows and 1 counts BarcodeStar rows for the raw
 * value. 2 looks the value up in the store. Any other mode lists the raw values whose note
 * matches the LIKE pattern. The field value holds that raw value or pattern.
 */
public final class QueryCallable implements Callable {

    public final int mode;
    public final DatabaseHelper helper;
    public final String value;

    /**
     * The argument order (helper, value, mode) differs from the field order.
     */
    public QueryCallable(DatabaseHelper helper, String value, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.value = value;
    }

    @Override
    public final Object call() {
        Object result;
        switch (this.mode) {
            case 0: {
                BarcodeRoomDatabase db = (BarcodeRoomDatabase) this.helper.store.database;
                // The statement has one bind slot; a null value is bound as SQL NULL, and rawValue
                // = NULL matches no row, so the count is 0.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT COUNT(*) FROM BarcodeImage WHERE rawValue = ?");
                String rawValue = this.value;
                if (rawValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, rawValue);
                }

                // This throws when run on the main thread, so call must be used off it for modes 0
                // and 1.
                db.assertNotMainThread();
                Cursor cursor = db.query(statement);
                int count;

                try {
                    // COUNT(*) returns one row, so the 0 fallback applies only if the cursor comes
                    // back empty.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }

                // The count is boxed as an Integer; modes 2 and above return whatever the delegate
                // returns.
                result = count;
                break;
            }
            case 1: {
                BarcodeRoomDatabase db = (BarcodeRoomDatabase) this.helper.store.database;
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT COUNT(*) FROM BarcodeStar WHERE rawValue = ?");
                String rawValue = this.value;
                if (rawValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, rawValue);
                }

                db.assertNotMainThread();
                Cursor cursor = db.query(statement);
                int count;

                try {
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }

                result = count;
                break;
            }
            case 2:
                result = this.helper.store.findByRawValue(this.value);
                break;
            default:
                result = this.helper.preferenceOwner.findRawValuesByNote(this.value);
        }

        return result;
    }
}
