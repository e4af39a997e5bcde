// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the marker file, entry sources and settings refresh.
package unnamed;

/**
 * Crashlytics helpers built under one name: a marker file (kind 8: directory and file name), the
 * report entry sources, and the settings refresh that follows startup.
 */
public final class ScanListener implements TaskContinuation {
    public final int kind;
    public final Object directory;
    public final Object fileName;

    public ScanListener(int kind, String fileName, StorageDir directory) {
        this.kind = kind;
        this.fileName = fileName;
        this.directory = directory;
    }

    public ScanListener(ErrorEntry[] entries) {
        this.kind = 0;
        this.directory = entries;
        this.fileName = null;
    }

    public ScanListener(SettingsLoader settings, Object executors) {
        this.kind = 1;
        this.directory = settings;
        this.fileName = executors;
    }

    @Override
    public Object then(TaskBase task) {
        return null;
    }
}
