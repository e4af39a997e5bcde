package unnamed;

/**
 * After an undone delete was written back: the record returns to its place in the screen's list,
 * and the screen hears of it.
 */
public final class HistoryItemAction implements Runnable {

    public final RecordListActivity fragment;
    public final BarcodeRecord item;
    public final int position;
    public final int kind;

    public HistoryItemAction(RecordListActivity fragment, BarcodeRecord item, int position, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.restoreRecord(item, position);
    }
}
