// Stand-in for Firebase sessions internals in package unnamed, not available here; compile-only.
package unnamed;

/** A session's settings; compile-only. */
public final class SessionSettings {
}
