// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): event metadata.
package unnamed;

/** One metadata entry of a stored event. */
public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
