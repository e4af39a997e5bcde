// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): an HTTP error.
package unnamed;

/** An HTTP status the config stream could not use. */
public final class HttpStatusException extends Exception {
    public final int status;
    public final int code;

    public HttpStatusException(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
