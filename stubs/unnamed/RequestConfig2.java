// Stand-in for Firebase (Crashlytics, data transport, remote config) internals in package unnamed, not available here; compile-only.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Library settings and results under one name: Crashlytics' settings provider, the data
 * transport's event store holder and a remote config HTTP response.
 */
public class RequestConfig2 {
    public Object eventStore;
    public Object store;
    public Object connection;

    /** Reads a response body; there is nothing to parse here. */
    public void readBody(InputStream body) throws IOException {
    }
}
