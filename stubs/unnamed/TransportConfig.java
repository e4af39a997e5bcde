// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the backend config.
package unnamed;

/** The HTTP backend settings of the data transport. */
public final class TransportConfig {
    public final InitCallback callback;
    public final int readTimeout;

    public TransportConfig(InitCallback callback, int readTimeout) {
        this.callback = callback;
        this.readTimeout = readTimeout;
    }
}
