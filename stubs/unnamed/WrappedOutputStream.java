// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the uncloseable output stream.
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** The stream DataStore writes a file through (it may not be closed by the serializer). */
public class WrappedOutputStream extends FilterOutputStream {
    public WrappedOutputStream(OutputStream out) {
        super(out);
    }
}
