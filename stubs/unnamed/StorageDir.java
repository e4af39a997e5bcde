// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the file store.
package unnamed;

import java.io.File;

/** Crashlytics' files under the app's files directory. */
public final class StorageDir {
    public final int kind;
    public String appId;
    public File filesDir;
    public Object crashlyticsDir;
    public File openSessionsDir;
    public File reportsDir;
    public File priorityReportsDir;
    public File nativeReportsDir;

    public StorageDir(int kind) {
        this.kind = kind;
    }

    public static void ensureDirectory(File dir) {
        dir.mkdirs();
    }
}
