// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the setup result.
package unnamed;

/** The result of Crashlytics setup: its core. */
public final class TaskHolderResult {
    public final TaskHolder core;

    public TaskHolderResult(TaskHolder core) {
        this.core = core;
    }
}
