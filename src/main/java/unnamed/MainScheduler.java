package unnamed;

import java.util.concurrent.Executor;

/**
 * The scheduler of the main thread, as the batch result screen names it.
 */
public class MainScheduler extends ThreadScheduler {
    public MainScheduler(Executor executor) {
        super(executor);
    }
}
