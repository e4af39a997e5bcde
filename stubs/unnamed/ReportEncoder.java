// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the report encoder.
package unnamed;

/** Encodes crash reports as JSON; there is no schema here. */
public final class ReportEncoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    public String encode(ReportRecord record) {
        return "{}";
    }
}
