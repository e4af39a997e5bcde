// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): a byte string.
package unnamed;

/** An immutable byte sequence (ByteString). */
public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(int offset, byte[] source, int size) {
        byte[] copy = new byte[size];
        System.arraycopy(source, offset, copy, 0, size);
        return new ByteSequence(copy);
    }

    public int size() {
        return bytes.length;
    }

    public void copyInto(int size, byte[] target) {
        System.arraycopy(bytes, 0, target, 0, size);
    }
}
