package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Map;

/**
 * A linear-code writer (ZXing's OneDimensionalCodeWriter) used as a detection check: check(value)
 * throws IllegalArgumentException when the value can't be written in the format (wrong characters,
 * length or check digit), which means the code was misread.
 */
public abstract class ValidatingChecker implements CodeWriter {

    /** The ZXing writer of the checked format. */
    abstract OneDimensionalCodeWriter writer();

    /** The modules of the value, one a boolean. */
    public boolean[] check(String contents) {
        return writer().encode(contents);
    }

    @Override
    public BitMatrixImage encodeMatrix(String contents, BarcodeFormat format, int width, int height, Map hints) {
        return toImage(writer().encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }

    /** The module image of a ZXing matrix (also InitCallback's UPC-A check). */
    static BitMatrixImage toImage(BitMatrix matrix) {
        BitMatrixImage image = new BitMatrixImage(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    image.setRegion(x, y, 1, 1);
                }
            }
        }
        return image;
    }

    @Override
    public BitMatrixImage encodeDefault(String contents, BarcodeFormat format) {
        return encodeMatrix(contents, format, 0, 0, null);
    }
}
