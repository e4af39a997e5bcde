package unnamed;

import com.google.zxing.InvertedLuminanceSource;

/**
 * A ZXing luminance source with its size as public fields; the pixels come from the ZXing source
 * it wraps.
 */
public class LuminanceSource extends com.google.zxing.LuminanceSource {
    public final int width;
    public final int height;
    private final com.google.zxing.LuminanceSource source;

    LuminanceSource(com.google.zxing.LuminanceSource source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
        this.width = source.getWidth();
        this.height = source.getHeight();
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }

    /** The same pixels with light and dark swapped, for light-on-dark codes. */
    @Override
    public LuminanceSource invert() {
        return new LuminanceSource(new InvertedLuminanceSource(source));
    }
}
