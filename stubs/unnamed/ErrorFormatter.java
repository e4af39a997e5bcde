// Stand-in for User Messaging Platform internals in package unnamed (not available here): the error formatter.
package unnamed;

/** Formats a consent form error. */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String format(FormError error) {
        return error == null ? "null" : error.code + ": " + error.message;
    }
}
