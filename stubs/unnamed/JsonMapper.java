// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): a config container.
package unnamed;

import org.json.JSONObject;

/** A config container: its values and personalization metadata. */
public final class JsonMapper {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;

    public JsonMapper(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
