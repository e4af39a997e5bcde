// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): its constants.
package unnamed;

/** Shared protobuf constants. */
public final class ProtoInternal {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private ProtoInternal() {
    }
}
