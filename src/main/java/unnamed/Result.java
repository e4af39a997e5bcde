package unnamed;

/**
 * A handle on running work; dispose stops it and stops its results from being delivered.
 */
public interface Result {
    void dispose();
}
