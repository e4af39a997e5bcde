package unnamed;

/**
 * The single-result side of the main screen (ScannerHelper kind 14).
 */
public interface DataSink {
}
