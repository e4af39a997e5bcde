package unnamed;

/**
 * Colours shared by the scanner's drawing code.
 */
public final class ColorPalette {
    /** The app's accent (values/colors.xml accent), used for selected controls. */
    public static final int accent = 0xFFFFA000;

    private ColorPalette() {
    }
}
