package unnamed;

/**
 * Turns one value into another: the function role of the reactive chain (map, and flatMap when the
 * result is a Source).
 */
public interface Transformer {
    Object apply(Object value);
}
