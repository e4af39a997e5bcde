// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the schedule callback.
package unnamed;

/** Told whether scheduling an event failed (null means it worked). */
public interface ScheduleCallback {
    void onScheduled(Exception error);
}
