package unnamed;

import com.google.zxing.common.HybridBinarizer;

/**
 * Turns a luminance source into black and white with ZXing's HybridBinarizer.
 */
public final class LuminanceBinarizer {
    public final HybridBinarizer binarizer;

    public LuminanceBinarizer(LuminanceSource source) {
        this.binarizer = new HybridBinarizer(source);
    }
}
