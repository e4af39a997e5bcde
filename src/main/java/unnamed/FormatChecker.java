/*
 * Chooses the writer behind a validating detection check by kind. A new writer is returned on each
 * call.
 */
package unnamed;

import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;

/**
 * The detection check of a width-coded linear format, by kind: 0 ITF, 1 Code 128, 2 Code 39,
 * 3 Code 93.
 */
public final class FormatChecker extends ValidatingChecker {
    public final int kind;

    public FormatChecker(int kind) {
        this.kind = kind;
    }

    @Override
    OneDimensionalCodeWriter writer() {
        switch (kind) {
            case 0:
                return new ITFWriter();
            case 1:
                return new Code128Writer();
            case 2:
                return new Code39Writer();
            // Every kind other than 0, 1 and 2 ends here, including 3 but also, say, -1 or 7, so
            // an out-of-range kind silently means Code 93.
            default:
                return new Code93Writer();
        }
    }
}
