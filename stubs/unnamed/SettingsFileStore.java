// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the settings cache file.
package unnamed;

/** The cached settings file. */
public final class SettingsFileStore {
    public final StorageDir storageDir;
    /** The settings read from the cache file. */
    public Object settings;

    public SettingsFileStore(StorageDir storageDir) {
        this.storageDir = storageDir;
    }
}
