package unnamed;

/**
 * Combines two values into one (the zip of two sources).
 */
public interface Reducer {
    Object apply(Object first, Object second);
}
