package unnamed;

/**
 * The main screen's current mode, which takes each accepted code: the single-result mode
 * (ScannerHelper) or batch mode (BatchController). release() is called when the mode is left.
 */
public interface DataSource extends ScanCallback {
    default void release() {
    }
}
