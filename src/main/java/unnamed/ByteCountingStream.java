/*
 * Ignores the bytes written to it and only adds their number to byteCount, which callers read
 * directly to learn how large some output would be.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Stream that only counts how many bytes were written.
 */
public final class ByteCountingStream extends OutputStream {
    public long byteCount;

    @Override public final void write(int b) {
        byteCount++;
    }

    @Override public final void write(byte[] b) {
        byteCount += b.length;
    }

    @Override public final void write(byte[] buffer, int offset, int length) {
        // Bad ranges throw before anything is counted, including ranges whose end overflows int;
        // for example offset 2 with length 5 on a 6-byte buffer throws.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length
                || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        byteCount += length;
    }
}
