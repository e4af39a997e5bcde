// Stand-in for User Messaging Platform internals in package unnamed (not available here): a form error (FormError).
package unnamed;

/** A consent form error: code and message. */
public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
