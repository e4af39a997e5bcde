// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an event.
package unnamed;

import java.util.Map;

/** An event to send, with its metadata (EventInternal). */
public final class TransportEvent {
    public final Map<String, String> values;

    public TransportEvent(Map<String, String> values) {
        this.values = values;
    }

    public MetadataBuilder toBuilder() {
        MetadataBuilder builder = new MetadataBuilder();
        builder.values.putAll(values);
        return builder;
    }
}
