package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Map;

/**
 * A code writer, as ZXing's Writer: encodes contents in a format into a module image. The
 * detection checks (TaskRunnable2) use it to validate a decoded value: a value the writer rejects
 * (it throws) was misread.
 */
public interface CodeWriter {

    BitMatrixImage encodeMatrix(String contents, BarcodeFormat format, int width, int height, Map hints);

    BitMatrixImage encodeDefault(String contents, BarcodeFormat format);

    /** Throws when the contents can't be a code of this format: encodeDefault, result unused. */
    default void validate(String contents, BarcodeFormat format) {
        encodeDefault(contents, format);
    }
}
