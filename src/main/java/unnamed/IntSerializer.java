/*
 * Stateless singleton that turns int values into encoder calls and back, describing itself through
 * one shared primitive INT descriptor built at class load.
 */
package unnamed;

public final class IntSerializer implements Serializer {

    public static final IntSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR;

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }

    static {
        INSTANCE = new IntSerializer();
        DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", PrimitiveType.INT);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeInt();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and narrowed by intValue, so a Long of 4294967297 would be
        // written as 1.
        encoder.encodeInt(((Number) value).intValue());
    }
}
