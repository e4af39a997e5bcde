package unnamed;

/**
 * A function of one value (SharedCallbacks' apply).
 */
public interface ValueMapper extends Transformer {
}
