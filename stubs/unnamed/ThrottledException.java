// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): the throttle exception.
package unnamed;

/** The backend asked the client to wait before fetching again. */
public final class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
