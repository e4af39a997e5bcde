package unnamed;

/**
 * A function of one value (MultiCodec's apply).
 */
public interface ValueFunction {
    Object apply(Object value);
}
