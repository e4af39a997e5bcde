package unnamed;

/**
 * Kind 1: writes a deleted record back (undo): its Barcode row with its date, its star and its
 * note.
 */
public final class RecordAction implements Runnable {
    public final DatabaseHelper database;
    public final BarcodeRecord item;
    public final int kind;

    public RecordAction(DatabaseHelper database, BarcodeRecord item, int kind) {
        this.database = database;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        String rawValue = item.barcode.rawValue;
        database.insert(item);
        if (item.favorite) {
            database.star(rawValue);
        }
        if (item.note != null && !item.note.isEmpty()) {
            database.update(rawValue, item.note);
        }
    }
}
