package unnamed;

import java.util.ArrayList;

/**
 * The detector's queue of history saves (MultiDetector.buffer): codes' saves are added as they are
 * found and started by the history writer role; release() drops what was not started.
 */
public final class ResultBuffer implements EventBuffer, HistoryWriter {
    public final int kind;
    public final ArrayList<Runnable> queued = new ArrayList<>();
    public final ArrayList<Runnable> taken = new ArrayList<>();

    public ResultBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void add(Runnable save) {
        queued.add(save);
    }

    @Override
    public synchronized void refresh() {
        taken.addAll(queued);
        queued.clear();
    }

    @Override
    public synchronized void flush() {
        ArrayList<Runnable> saves = new ArrayList<>(taken);
        taken.clear();
        for (Runnable save : saves) {
            save.run();
        }
    }

    public synchronized void release() {
        queued.clear();
        taken.clear();
    }
}
