/*
 * Closeable database handle exposing its underlying SqlDatabase and a write-ahead logging switch.
 */
package unnamed;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    SqlDatabase getDelegate();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
