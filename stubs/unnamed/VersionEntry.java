// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a library version.
package unnamed;

/** A library version component. */
public final class VersionEntry {
}
