// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a report entry source.
package unnamed;

/** Adds an entry to a crash report. */
public interface ErrorEntry {
}
