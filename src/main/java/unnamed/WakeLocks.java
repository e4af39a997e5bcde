/*
 * Creates partial wake locks whose tag is prefixed with "WorkManager: " and records each one in a
 * weak map keyed by the lock. An entry disappears once its lock is no longer strongly referenced
 * elsewhere.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLocks {
    static {
        WorkLogger.createTag("WakeLocks");
    }

    public static final WeakHashMap<PowerManager.WakeLock, String> sWakeLocks = new WeakHashMap<>();

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager powerManager =
                (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        tag = "WorkManager: ".concat(tag);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // WeakHashMap is not thread-safe, so every write locks on the map.
        synchronized (sWakeLocks) {
            sWakeLocks.put(wakeLock, tag);
        }
        return wakeLock;
    }
}
