// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): version info.
package unnamed;

import android.content.Context;

/** Version and storage info for reports. */
public final class VersionHolder {
    public final Object source;
    public final int kind;

    public VersionHolder(Context context, int kind) {
        this.source = context;
        this.kind = kind;
    }

    public VersionHolder(StorageDir storageDir) {
        this.source = storageDir;
        this.kind = 0;
    }
}
