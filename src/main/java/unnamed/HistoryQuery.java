package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 0: the most recently created code (ScanResult), or null when none was created.
 */
public final class HistoryQuery implements Callable {
    public final DatabaseHelper dao;
    public final int kind;

    public HistoryQuery(DatabaseHelper dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return dao.latest();
    }
}
