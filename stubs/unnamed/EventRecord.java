// Stand-in for Firebase sessions internals in package unnamed (not available here; compile-only): a session event.
package unnamed;

/** A session event as logged. */
public final class EventRecord {
}
