// Stand-in for Play services Tasks internals in package unnamed (not available here): the direct executor.
package unnamed;

import java.util.concurrent.Executor;

/** Task executors: direct runs on the calling thread. */
public final class Executors2 {
    public static final Executor direct = Runnable::run;

    private Executors2() {
    }
}
