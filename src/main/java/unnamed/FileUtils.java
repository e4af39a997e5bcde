package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashSet;

/**
 * Start-up scheduling (the remote config fetch once per process, then work on the main thread),
 * cache clearing, the Amazon country lookup and the emoji font provider lookup.
 */
public final class FileUtils {

    private static final HashSet<Integer> scheduled = new HashSet<>();

    private FileUtils() {
    }

    /** Runs task on the main thread once the remote config fetch is done. */
    public static void execute(Runnable task) {
        scheduleOnce(new StartupTask(2));
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs a start step on the main thread, the first time its kind is scheduled in this process. */
    public static void scheduleOnce(StartupTask task) {
        synchronized (scheduled) {
            if (!scheduled.add(task.kind)) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Deletes everything inside dir, keeping dir itself. */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }

    /** The country whose host is stored; null or an unknown host gives the first (default) one. */
    public static AmazonDomain toAmazonDomain(String host) {
        AmazonDomain[] domains = AmazonDomain.values();
        for (AmazonDomain domain : domains) {
            if (domain.host.equals(host)) {
                return domain;
            }
        }
        return domains[0];
    }

    /** No downloadable emoji font provider exists here, so there is none to return. */
    public static FontRequestResult findFontProvider(Context context) {
        return null;
    }
}
