package unnamed;

import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.UPCEWriter;

/**
 * The detection check of an EAN/UPC format, which also verifies the check digit, by kind:
 * 0 EAN-13, 1 EAN-8, 2 UPC-E.
 */
public final class ContentChecker extends ValidatingChecker {
    public final int kind;

    public ContentChecker(int kind) {
        this.kind = kind;
    }

    @Override
    OneDimensionalCodeWriter writer() {
        switch (kind) {
            case 0:
                return new EAN13Writer();
            case 1:
                return new EAN8Writer();
            default:
                return new UPCEWriter();
        }
    }
}
