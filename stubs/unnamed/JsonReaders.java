// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the response reader.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.HttpURLConnection;

/** Reads an upload response: the wait before the next upload. */
public final class JsonReaders {
    private JsonReaders() {
    }

    public static HttpResult read(BufferedReader reader) throws IOException {
        return new HttpResult(HttpURLConnection.HTTP_OK, null, 0L);
    }
}
