// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a stored value.
package unnamed;

/** A stored value a continuation completes with. */
public final class StoredValue {
}
