// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a shared dependency.
package unnamed;

/** A dependency components share. */
public final class SharedDependency {
}
