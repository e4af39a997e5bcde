package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the main thread's scheduler: work posted to the main Looper. Every other name of the main
 * scheduler hands back this one.
 */
public final class SchedulerProvider {
    private static final TaskScheduler MAIN_THREAD =
            new TaskScheduler(task -> new Handler(Looper.getMainLooper()).post(task));

    private SchedulerProvider() {
    }

    public static TaskScheduler mainThread() {
        return MAIN_THREAD;
    }
}
