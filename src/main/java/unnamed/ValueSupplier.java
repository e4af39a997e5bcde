package unnamed;

/**
 * Computes a value on demand (MultiTask's compute).
 */
public interface ValueSupplier {
    default Object compute() {
        throw new UnsupportedOperationException("compute");
    }
}
