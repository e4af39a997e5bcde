// Stand-in for User Messaging Platform internals in package unnamed (not available here): a form error.
package unnamed;

/** A consent form error: code and message. */
public final class b80 {
    public final int code;
    public final String message;

    public b80(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
