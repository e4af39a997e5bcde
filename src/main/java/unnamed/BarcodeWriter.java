/*
 * Turns the stored text into a code bitmap. encode copies the app's hint map into ZXing's own hint
 * enum, matching by constant name, and asks MultiFormatWriter for a module matrix sized from width
 * and height. Each matrix cell then becomes one opaque pixel. Set width, height and hints before
 * calling encode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws contents as a code with ZXing's MultiFormatWriter: black modules on white, at least
 * width x height pixels.
 */
public final class BarcodeWriter {
    private final String contents;
    public final Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
    public int width;
    public int height;

    public BarcodeWriter(String contents) {
        this.contents = contents;
    }

    /**
     * @throws IllegalArgumentException when the contents can't be written in this format
     */
    public Bitmap encode(com.google.zxing.BarcodeFormat format) {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        for (Map.Entry<EncodeHintType, Object> hint : hints.entrySet()) {
            // valueOf matches by constant name, so a hint whose name ZXing's enum lacks throws
            // IllegalArgumentException here.
            zxingHints.put(com.google.zxing.EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height, zxingHints);
        } catch (WriterException e) {
            // The checked WriterException becomes unchecked, so callers catch one exception type
            // for contents the format can't hold.
            throw new IllegalArgumentException(e);
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are row-major: with a matrix 100 wide, module (3, 2) lands at index 2 * 100 +
            // 3 = 203.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The bitmap takes the matrix's size, not the requested width and height, since the writer
        // may return a larger matrix.
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
