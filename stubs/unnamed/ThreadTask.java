// Stand-in for Guava / androidx.concurrent future internals in package unnamed (not available here): a thread setup.
package unnamed;

import android.os.StrictMode;

/** How a library thread runs: its priority and StrictMode policy. */
public final class ThreadTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
