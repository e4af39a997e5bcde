package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

/**
 * A decoding engine: ZXing (ZxingBarcodeDetector) or ML Kit (MlKitBarcodeDetector).
 */
public interface BarcodeDetector {

    /** Logs the engine's timing report and clears its state and cache files. */
    void reset();

    /** The codes in a picture; never null. */
    List<EncodedResult> decode(Bitmap image);

    /**
     * The codes in a camera frame (NV21 luminance first) within rect, which is in the coordinates
     * of the frame turned upright by rotationDegrees; never null.
     */
    List<EncodedResult> decodeFrame(byte[] frameData, int rotationDegrees, int width, int height, Rect rect);

    /** The engine is no longer used. */
    default void release() {
        reset();
    }
}
