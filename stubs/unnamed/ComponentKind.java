// Stand-in for Firebase sessions internals in package unnamed (not available here; compile-only): the subscriber kinds.
package unnamed;

/** Firebase SDKs that register with the session component. */
public enum ComponentKind {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
