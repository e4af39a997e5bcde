/*
 * Each thread gets a ThreadBoundScope for itself on its first getCurrent call. The scope is kept
 * in a ThreadLocal and returned on later calls from that thread.
 */
package unnamed;

/**
 * Keeps one lazily created scope per thread.
 */
public abstract class CurrentThreadHolder {

    public static final ThreadLocal currentStore = new ThreadLocal();

    public static ThreadScope getCurrent() {
        ThreadLocal store = currentStore;
        ThreadScope current = (ThreadScope) store.get();
        if (current == null) {
            current = new ThreadBoundScope(Thread.currentThread());
            store.set(current);
        }
        return current;
    }
}
