package unnamed;

/**
 * A view that shows detected codes over the camera preview. It is laid out again (Callback2 kind 6)
 * when the preview size changes.
 */
public interface BarcodeOverlay {
    void requestLayout();
}
