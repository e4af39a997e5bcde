// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the transport context builder (TransportContext.Builder).
package unnamed;

/** Builds a transport context. */
public final class TransportContextBuilder {
    public String backendName;
    public Object priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public Object build() {
        return new EventContext(backendName, Priority.DEFAULT, extras);
    }
}
