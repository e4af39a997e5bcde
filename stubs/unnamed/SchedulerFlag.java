// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the scheduler flags.
package unnamed;

/** Conditions an upload job waits for. */
public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
