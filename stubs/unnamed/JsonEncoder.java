// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the JSON encoder.
package unnamed;

import java.io.IOException;
import java.io.Writer;

/** Writes a payload as JSON; there is no encoder schema here. */
public final class JsonEncoder {
    public final Writer out;

    public JsonEncoder(Writer out, boolean indent, String separator, String lineEnding, boolean sortKeys) {
        this.out = out;
    }

    public void encode(Object value) throws IOException, RequestException {
        throw new RequestException("No encoder for " + value);
    }

    public void end() throws IOException {
        out.flush();
    }
}
