package unnamed;

import com.galdelia.qrcode.barcode.reader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The record list of a RecordListActivity screen (history, image scan, batch result). A history query
 * result is shown in two sections, favourites first, each newest first; other screens list plain
 * rows.
 */
public final class ScanResultAdapter extends HistoryAdapter {

    /** Set once a history query result was shown: rows are grouped by favourite. */
    public boolean sectioned;

    public ScanResultAdapter(RecordListActivity activity) {
        super(activity);
    }

    /** Lists the records of both lists of update once each (by raw value), in sections. */
    public void submit(HistoryUpdate update, Runnable callback) {
        LinkedHashMap<String, BarcodeRecord> byValue = new LinkedHashMap<>();
        for (List list : new List[] {update.favorites, update.items}) {
            for (Object o : list) {
                BarcodeRecord record = (BarcodeRecord) o;
                if (!byValue.containsKey(record.barcode.raw)) {
                    byValue.put(record.barcode.raw, record);
                }
            }
        }
        ArrayList<BarcodeRecord> favorites = new ArrayList<>();
        ArrayList<BarcodeRecord> others = new ArrayList<>();
        for (BarcodeRecord record : byValue.values()) {
            (record.favorite ? favorites : others).add(record);
        }
        Collections.sort(favorites, (a, b) -> b.date.compareTo(a.date));
        Collections.sort(others, (a, b) -> b.date.compareTo(a.date));
        ArrayList records = new ArrayList(favorites);
        records.addAll(others);
        sectioned = true;
        setRecords(records, callback);
    }

    /** Takes record off the list; returns its place among the records, or -1. */
    public int removeRecord(BarcodeRecord record) {
        ArrayList records = getItems();
        int index = records.indexOf(record);
        if (index >= 0) {
            records.remove(index);
            setRecords(records, null);
        }
        return index;
    }

    /** Puts record back at its place among the records. */
    public void insertRecord(BarcodeRecord record, int index) {
        ArrayList records = getItems();
        records.add(Math.max(0, Math.min(index, records.size())), record);
        setRecords(records, null);
    }

    private void setRecords(List<BarcodeRecord> records, Runnable callback) {
        ArrayList rows = new ArrayList();
        String favoritesTitle = activity.getString(R.string.favorites);
        String othersTitle = activity.getString(R.string.history);
        String lastTitle = null;
        for (BarcodeRecord record : records) {
            if (sectioned) {
                String title = record.favorite ? favoritesTitle : othersTitle;
                if (!title.equals(lastTitle)) {
                    rows.add(new ResultItem(title));
                    lastTitle = title;
                }
            }
            rows.add(new ResultItem(record, itemConfig));
        }
        store.submitList(rows, callback);
    }
}
