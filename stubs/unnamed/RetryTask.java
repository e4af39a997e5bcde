// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the setup finisher.
package unnamed;

/** Finishes Crashlytics setup on the worker; compile-only. */
public final class RetryTask implements Runnable {
    public final TaskHolder core;
    public final SettingsLoader settings;
    public final int kind;

    public RetryTask(TaskHolder core, SettingsLoader settings, int kind) {
        this.core = core;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
