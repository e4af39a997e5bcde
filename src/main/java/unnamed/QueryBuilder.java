package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A history query run when called. kind 0: the Barcode rows of the given value types whose raw
 * value matches pattern. The other kinds give finished history records (star, image and note
 * read): 1 the scans whose raw value matches, 2 the scans whose note matches, 3 the starred scans
 * whose raw value or note matches.
 */
public final class QueryBuilder implements Callable {
    public final DatabaseHelper helper;
    public final List typeCodes;
    public final String pattern;
    public final int kind;

    public QueryBuilder(DatabaseHelper helper, List typeCodes, String pattern, int kind) {
        this.helper = helper;
        this.typeCodes = typeCodes;
        this.pattern = pattern;
        this.kind = kind;
    }

    @Override
    public Object call() {
        BarcodeStoreController store = helper.store;
        List rows;
        switch (kind) {
            case 0:
                return store.findByValueLikeAndFormats(pattern, typeCodes);
            case 1:
                rows = store.findByRawValue(pattern);
                break;
            case 2:
                rows = findByRawValues(store, helper.preferenceOwner.findRawValuesByNote(pattern));
                break;
            default:
                rows = findByRawValues(store, starredMatching());
        }
        BarcodeMapper mapper = helper.mapper;
        ArrayList records = new ArrayList();
        for (Object row : rows) {
            records.add(mapper.map(row));
        }
        return new MapOperator(new QueryManager(helper), 0).apply(records);
    }

    private static List findByRawValues(BarcodeStoreController store, List<String> rawValues) {
        return rawValues.isEmpty() ? new ArrayList() : store.findByRawValues(rawValues);
    }

    private List<String> starredMatching() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(2, "SELECT rawValue FROM BarcodeStar WHERE rawValue LIKE ? OR rawValue IN (SELECT barcodeRawValue FROM BarcodeNotes WHERE notes LIKE ?)");
        query.bindString(1, pattern);
        query.bindString(2, pattern);
        ArrayList<String> rawValues = new ArrayList<>();
        BarcodeRoomDatabase database = (BarcodeRoomDatabase) helper.first;
        try (Cursor cursor = database.query(query)) {
            while (cursor.moveToNext()) {
                rawValues.add(cursor.getString(0));
            }
        } finally {
            query.release();
        }
        return rawValues;
    }
}
