/*
 * Waiter bound to one blocked thread that resume wakes by unparking it.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaiter extends AbstractWaiter {

    public final TaskLoop taskLoop;
    public final Thread blockedThread;

    public ThreadWaiter(Scope scope, Thread blockedThread, TaskLoop taskLoop) {
        super(scope, true);
        this.blockedThread = blockedThread;
        this.taskLoop = taskLoop;
    }

    @Override
    public final void resume(Object state) {
        Thread current = Thread.currentThread();
        Thread target = this.blockedThread;
        // Unparking is skipped when resume runs on the blocked thread itself, because that thread
        // is running and not parked.
        if (!Preconditions.areEqual(current, target)) {
            LockSupport.unpark(target);
        }

    }
}
