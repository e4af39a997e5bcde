package unnamed;

/**
 * Takes a code the camera found.
 */
public interface ScanCallback {
    void onBarcodeDetected(EncodedResult result);
}
