// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): a data store.
package unnamed;

/** A DataStore: its storage, init tasks, corruption handler and scope. */
public final class DataStoreHandle {
    public final StorageBackend storage;
    public final Object initTasks;
    public final StoreHandler handler;
    public final StoreScope scope;

    public DataStoreHandle(StorageBackend storage, Object initTasks, StoreHandler handler, StoreScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.handler = handler;
        this.scope = scope;
    }
}
