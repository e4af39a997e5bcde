// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): a preference value message.
package unnamed;

/** One preference value; valueCase tells which kind is set (0 none, 1 boolean ... 8 bytes). */
public final class PreferenceValue {
    private int valueCase;
    private Object value;

    public int valueCase() {
        return valueCase;
    }

    /**
     * Reading a kind that is not set throws here, a NullPointerException or ClassCastException
     * from the cast, while the oneof getters of protobuf-lite give the field's default value
     * instead.
     */
    public boolean booleanValue() {
        return (Boolean) value;
    }

    public float floatValue() {
        return (Float) value;
    }

    public double doubleValue() {
        return (Double) value;
    }

    public int intValue() {
        return (Integer) value;
    }

    public long longValue() {
        return (Long) value;
    }

    public String stringValue() {
        return (String) value;
    }

    public StringSetProto stringSetValue() {
        return (StringSetProto) value;
    }

    public ByteSequence bytesValue() {
        return (ByteSequence) value;
    }

    public static ProtoMessageBuilder newBuilder() {
        return new ProtoMessageBuilder(new PreferenceValue());
    }

    private static void set(PreferenceValue target, int valueCase, Object value) {
        target.valueCase = valueCase;
        target.value = value;
    }

    public static void setBoolean(PreferenceValue target, boolean value) {
        set(target, 1, value);
    }

    public static void setFloat(PreferenceValue target, float value) {
        set(target, 2, value);
    }

    public static void setDouble(PreferenceValue target, double value) {
        set(target, 3, value);
    }

    public static void setInteger(PreferenceValue target, int value) {
        set(target, 4, value);
    }

    public static void setLong(PreferenceValue target, long value) {
        set(target, 5, value);
    }

    public static void setString(PreferenceValue target, String value) {
        set(target, 6, value);
    }

    public static void setStringSet(PreferenceValue target, StringSetProto value) {
        set(target, 7, value);
    }

    public static void setBytes(PreferenceValue target, ByteSequence value) {
        set(target, 8, value);
    }
}
