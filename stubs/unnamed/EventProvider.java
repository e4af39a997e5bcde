// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the native component.
package unnamed;

/** The native crash component. */
public final class EventProvider {
}
