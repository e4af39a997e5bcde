// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): the preferences message.
package unnamed;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** The preferences file message: values by name. There is no wire format here. */
public final class PreferenceMapProto {
    private final Map<String, PreferenceValue> preferences = new LinkedHashMap<>();

    public static PreferenceMapProto parseFrom(InputStream input) throws ProtoParseException {
        throw new ProtoParseException("Preferences files can not be parsed here");
    }

    public Map<String, PreferenceValue> preferencesMap() {
        return preferences;
    }

    public static ProtoMessageBuilder newBuilder() {
        return new ProtoMessageBuilder(new PreferenceMapProto());
    }

    public static Map<String, PreferenceValue> mutablePreferencesMap(PreferenceMapProto target) {
        return target.preferences;
    }

    /** The encoded size: nothing is encoded here. */
    public int serializedSize(Object schema) {
        return 0;
    }

    public void writeTo(CodedOutput output) {
    }
}
