/*
 * Watches one path for files moved into it and passes each event's file name to every registered
 * Repository. The listener list is copy-on-write, so listeners can be added or removed while
 * onEvent loops over a snapshot.
 */
package unnamed;

import android.os.FileObserver;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileWatcher extends FileObserver {
    public final CopyOnWriteArrayList listeners;

    public static final Object LOCK = new Object();

    public static final LinkedHashMap CACHE = new LinkedHashMap();

    public FileWatcher(String absolutePath) {
        // Only files moved into the watched path raise events.
        super(absolutePath, FileObserver.MOVED_TO);
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * FileObserver calls this on its own background thread, not the main thread, so the listeners
     * run there.
     */
    public final void onEvent(int i, String str) {
        for (Repository featureRepository : (CopyOnWriteArrayList<Repository>) listeners) {
            // The name is relative to the watched path. It may be null for some events.
            featureRepository.onFileChanged(str);
        }
    }
}
