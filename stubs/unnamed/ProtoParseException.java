// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): the parse exception.
package unnamed;

import java.io.IOException;

/** A protobuf message could not be parsed. */
public final class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
