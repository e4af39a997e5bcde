package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0: turns the listed codes (records, or results) into history records with their star, their
 * saved image and their note, read from the database (runs on a background thread).
 */
public final class MapOperator implements Transformer {
    public final QueryManager manager;
    public final int kind;

    public MapOperator(QueryManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return toRecords(manager.databaseHelper, (List) value);
    }

    static List toRecords(DatabaseHelper helper, List items) {
        ArrayList records = new ArrayList();
        for (Object item : items) {
            BarcodeRecord record;
            if (item instanceof BarcodeRecord) {
                record = (BarcodeRecord) item;
            } else {
                record = new BarcodeRecord();
                record.barcode = (EncodedResult) item;
            }
            String rawValue = record.barcode.rawValue;
            record.favorite = (Integer) new QueryCallable(helper, rawValue, 1).call() > 0;
            record.saved = (Integer) new QueryCallable(helper, rawValue, 0).call() > 0;
            record.note = helper.preferenceOwner.lookup(rawValue);
            records.add(record);
        }
        return records;
    }
}
