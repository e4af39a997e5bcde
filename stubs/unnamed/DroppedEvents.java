// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): dropped event counts.
package unnamed;

/** Counts of dropped log events per source. */
public final class DroppedEvents {
}
