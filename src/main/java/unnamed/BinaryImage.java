package unnamed;

import com.google.zxing.BinaryBitmap;

/**
 * The black-and-white image ZXing's readers decode.
 */
public final class BinaryImage {
    public final BinaryBitmap bitmap;

    public BinaryImage(LuminanceBinarizer binarizer) {
        this.bitmap = new BinaryBitmap(binarizer.binarizer);
    }
}
