// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the store factory.
package unnamed;

/** Makes DataStores. */
public final class StoreFactory {
    private StoreFactory() {
    }

    public static DataStoreHandle createSingleProcess(DataSerializer serializer, StoreHandler handler,
            DefaultInitializer initializer, StoreScope scope, FileSource fileSource) {
        StorageBackend storage = new StorageBackend(serializer, new ScopedAction(scope, 0), fileSource);
        return new DataStoreHandle(storage, TaskLists.single(new InitTask(initializer, null, 3)), handler, scope);
    }
}
