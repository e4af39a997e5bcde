// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): its executors.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's executors. */
public final class ExecutorsHolder {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor callingExecutor = Runnable::run;

    private ExecutorsHolder() {
    }
}
