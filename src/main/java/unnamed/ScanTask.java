package unnamed;

/**
 * TaskDispatcher's functions: of one value (map) and of two (zip).
 */
public interface ScanTask extends Transformer, Reducer {
}
