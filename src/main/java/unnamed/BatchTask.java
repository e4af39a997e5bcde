package unnamed;

import java.util.ArrayList;

/**
 * Saves a frame's new codes to the history. build() makes one save chain per code (kind 1: the
 * MultiTask kind 0 chain: country lookup and insert, nothing when history is off); run() starts
 * them, and they work in the background.
 */
public final class BatchTask implements Runnable {
    public final int kind;
    public final BarcodeListHolder holder;
    public final MultiTask task;
    public final ArrayList<ScanResultFilter> saves = new ArrayList<>();

    public BatchTask(int kind, BarcodeListHolder holder, MultiTask task) {
        this.kind = kind;
        this.holder = holder;
        this.task = task;
    }

    public BatchTask build() {
        for (Object barcode : holder.barcodes) {
            saves.add((ScanResultFilter) task.apply(barcode));
        }
        return this;
    }

    @Override
    public void run() {
        for (ScanResultFilter save : saves) {
            save.subscribe();
        }
    }
}
