// Stand-in for Firebase sessions internals in package unnamed (not available here; compile-only): the event encoder.
package unnamed;

/** Encodes session events as JSON; there is no schema here. */
public final class EventEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    public String encode(EventRecord record) {
        return "{}";
    }
}
