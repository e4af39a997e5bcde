// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an event.
package unnamed;

/** An event to send. */
public final class TransportEvent {
}
