/*
 * Checks a scanned Codabar value by handing it to ZXing's CodaBarWriter through ValidatingChecker.
 */
package unnamed;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;

/**
 * The detection check of Codabar.
 */
public final class TextChecker extends ValidatingChecker {

    @Override
    OneDimensionalCodeWriter writer() {
        return new CodaBarWriter();
    }
}
