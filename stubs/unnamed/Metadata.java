// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): an event.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A log event with its metadata. */
public final class Metadata {
    public final Map<String, String> values;

    public Metadata(Map<String, String> values) {
        this.values = values;
    }

    public MetadataBuilder toBuilder() {
        MetadataBuilder builder = new MetadataBuilder();
        builder.values.putAll(values);
        return builder;
    }
}
