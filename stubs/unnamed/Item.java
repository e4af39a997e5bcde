// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): an app data entry.
package unnamed;

/** An entry of the app data. */
public final class Item {
}
