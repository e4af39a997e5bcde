// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an event builder.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds an event with metadata. */
public final class MetadataBuilder {
    public final Map<String, String> values = new HashMap<>();

    public MetadataBuilder addMetadata(String name, String value) {
        values.put(name, value);
        return this;
    }

    public TransportEvent build() {
        return new TransportEvent(new HashMap<>(values));
    }
}
