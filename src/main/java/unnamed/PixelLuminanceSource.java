package unnamed;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

/**
 * The luminance of a picture's ARGB pixels, or of grey bytes (a camera frame's Y plane).
 */
public final class PixelLuminanceSource extends LuminanceSource {

    /** ARGB pixels, row by row (Bitmap.getPixels). */
    public PixelLuminanceSource(int[] pixels, int width, int height) {
        super(new RGBLuminanceSource(width, height, pixels));
    }

    /** The top-left width x height of grey bytes laid out dataWidth a row. */
    public PixelLuminanceSource(byte[] luminance, int dataWidth, int dataHeight, int width, int height) {
        super(new PlanarYUVLuminanceSource(luminance, dataWidth, dataHeight, 0, 0, width, height, false));
    }
}
