/*
 * Tracks resumed activities for the whole app through the shared INSTANCE and exposes its
 * lifecycle registry to observers.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleHolder {
    public Handler handler;
    public final ActionTask delayedPauseTask;
    public final InitCallback initTask;
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean dispatchResumeNeeded = true;
    public boolean dispatchPauseNeeded = true;
    public final androidx.lifecycle.b registry = new androidx.lifecycle.b(this);

    public AppLifecycleOwner() {
        this.delayedPauseTask = new ActionTask(this, 12);
        this.initTask = new InitCallback(this, 13);
    }

    public final void activityResumed() {
        int intValue = this.resumedCount + 1;
        this.resumedCount = intValue;
        // Only the first resumed activity acts. While dispatchResumeNeeded is set it sends
        // ON_RESUME once. Otherwise it cancels the delayed pause task still queued on the handler,
        // which must be set before this path runs.
        if (intValue == 1) {
            if (this.dispatchResumeNeeded) {
                this.registry.d(LifecycleEvent.ON_RESUME);
                this.dispatchResumeNeeded = false;
            } else {
                this.handler.removeCallbacks(this.delayedPauseTask);
            }
        }
    }

    @Override // unnamed.LifecycleHolder
    public final androidx.lifecycle.b getLifecycle() {
        return this.registry;
    }
}
