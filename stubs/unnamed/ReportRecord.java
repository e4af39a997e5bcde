// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a report.
package unnamed;

/** A crash report as sent. */
public final class ReportRecord {
}
