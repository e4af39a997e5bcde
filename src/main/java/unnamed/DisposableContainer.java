package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the handles of a screen's running work: clear() stops them all, and the container stays
 * usable; dispose() stops them and any added later.
 */
public class DisposableContainer implements Result {
    private final List<Result> handles = new ArrayList<>();
    private boolean disposed;

    public DisposableContainer() {
    }

    /** Keeps the handle; if this container is disposed, the handle is disposed at once. */
    public boolean add(Result handle) {
        synchronized (this) {
            if (!disposed) {
                handles.add(handle);
                return true;
            }
        }
        handle.dispose();
        return false;
    }

    public void clear() {
        List<Result> running;
        synchronized (this) {
            running = new ArrayList<>(handles);
            handles.clear();
        }
        for (Result handle : running) {
            handle.dispose();
        }
    }

    @Override
    public void dispose() {
        synchronized (this) {
            disposed = true;
        }
        clear();
    }
}
