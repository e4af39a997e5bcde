// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the transport context builder.
package unnamed;

/** Builds a transport context. */
public final class te {
    public String h;
    public Object j;
    public byte[] i;

    /** setBackendName. */
    public te U(String backendName) {
        this.h = backendName;
        return this;
    }

    /** build. */
    public Object e() {
        return new EventContext(h, JobPriority.DEFAULT, i);
    }
}
