// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an HTTP result.
package unnamed;

/** The outcome of an upload: status code, redirect and the wait before the next one. */
public final class HttpResult {
    public final int code;
    public final java.net.URL redirect;
    public final long waitMillis;

    public HttpResult(int code, java.net.URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
