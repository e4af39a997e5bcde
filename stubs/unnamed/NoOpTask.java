// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a no-op component.
package unnamed;

/** A component that does nothing. */
public final class NoOpTask {
}
