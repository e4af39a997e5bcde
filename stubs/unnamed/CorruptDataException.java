// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the corruption exception.
package unnamed;

import java.io.IOException;

/** A DataStore file could not be read. */
public final class CorruptDataException extends IOException {
    public CorruptDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
