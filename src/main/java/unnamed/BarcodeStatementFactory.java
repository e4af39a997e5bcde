package unnamed;

/**
 * One shared UPDATE/DELETE statement of the database, compiled on first use and handed out by
 * acquire. kind picks the statement:
 * 0 delete a scan, 1 unstar a scan, 2 delete all scans (stars and images go with them),
 * 3 delete all notes, 4 delete a created code, 5 delete all created codes, 6 delete a note.
 * Each takes the raw value as parameter 1, except the "all" kinds.
 */
public final class BarcodeStatementFactory {
    public final BarcodeRoomDatabase database;
    public final int kind;
    private BoundStatement statement;
    private boolean inUse;

    public BarcodeStatementFactory(BarcodeRoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM Barcode WHERE rawValue = ?";
            case 1:
                return "DELETE FROM BarcodeStar WHERE rawValue = ?";
            case 2:
                return "DELETE FROM Barcode";
            case 3:
                return "DELETE FROM BarcodeNotes";
            case 4:
                return "DELETE FROM BarcodeGeneratorHistory WHERE rawValue = ?";
            case 5:
                return "DELETE FROM BarcodeGeneratorHistory";
            default:
                return "DELETE FROM BarcodeNotes WHERE barcodeRawValue = ?";
        }
    }

    /** The compiled statement, or a fresh one while the shared one is out. */
    public synchronized BoundStatement acquire() {
        if (inUse) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        inUse = true;
        return statement;
    }

    public synchronized void release(BoundStatement released) {
        if (released == statement) {
            statement.clearBindings();
            inUse = false;
        }
    }

    /** Runs the statement in its own transaction, with value as parameter 1 if given. */
    public int execute(String value) {
        BoundStatement bound = acquire();
        if (kind != 2 && kind != 3 && kind != 5) {
            if (value == null) {
                bound.bindNull(1);
            } else {
                bound.bindString(1, value);
            }
        }
        database.beginTransaction();
        try {
            int changed = bound.executeUpdate();
            database.setTransactionSuccessful();
            return changed;
        } finally {
            database.endTransaction();
            release(bound);
        }
    }
}
