// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the settings parser.
package unnamed;

/** Parses Crashlytics settings; the defaults here. */
public final class RecordParser {
    private RecordParser() {
    }

    public static Object createDefault(ConfigRecord clock) {
        return null;
    }
}
