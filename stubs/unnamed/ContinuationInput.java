// Stand-in for Guava future internals in package unnamed (not available here; compile-only): a continuation input.
package unnamed;

/** What a continuation gets. */
public final class ContinuationInput {
}
