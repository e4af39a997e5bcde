package unnamed;

/**
 * Creates a component from the component container (the merged classes' scan).
 */
public interface BarcodeDelegate {
    default Object scan(ComponentResolver container) {
        throw new UnsupportedOperationException("scan");
    }
}
