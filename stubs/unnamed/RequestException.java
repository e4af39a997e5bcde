// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an encoding failure.
package unnamed;

/** An upload request could not be encoded. */
public final class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
