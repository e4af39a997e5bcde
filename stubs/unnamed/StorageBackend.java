// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the file storage.
package unnamed;

/** The file storage of a DataStore. */
public final class StorageBackend {
    public final DataSerializer serializer;
    public final ScopedAction coordinator;
    public final FileSource fileSource;

    public StorageBackend(DataSerializer serializer, ScopedAction coordinator, FileSource fileSource) {
        this.serializer = serializer;
        this.coordinator = coordinator;
        this.fileSource = fileSource;
    }
}
