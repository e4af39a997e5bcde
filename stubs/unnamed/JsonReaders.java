// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the response reader.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads an upload response: the wait before the next upload. */
public final class JsonReaders {
    private JsonReaders() {
    }

    public static HttpResult read(BufferedReader reader) throws IOException {
        return new HttpResult(200, null, 0L);
    }
}
