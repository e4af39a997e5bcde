// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the file store provider.
package unnamed;

/** Gives the Crashlytics file store to other components. */
public final class FileStoreProvider {
    public final ComponentResolver resolver;
    public final StorageDir storageDir;

    public FileStoreProvider(ComponentResolver resolver, StorageDir storageDir) {
        this.resolver = resolver;
        this.storageDir = storageDir;
    }
}
