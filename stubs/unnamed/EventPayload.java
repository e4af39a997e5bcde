// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an upload payload.
package unnamed;

/** A batch of log events to upload. */
public final class EventPayload {
}
