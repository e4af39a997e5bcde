// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a pending value.
package unnamed;

/** A value a continuation receives. */
public final class PendingValue {
}
