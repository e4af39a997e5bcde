// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): the coded output stream.
package unnamed;

import java.io.IOException;

/** Buffered protobuf output on a stream. */
public final class CodedOutput {
    private final WrappedOutputStream out;
    private final byte[] buffer;
    public int position;

    public CodedOutput(WrappedOutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    public void flushBuffer() throws IOException {
        out.write(buffer, 0, position);
        position = 0;
    }
}
