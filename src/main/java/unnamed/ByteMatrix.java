package unnamed;

import android.graphics.Typeface;

import java.util.Arrays;

/**
 * Two roles, as its callers use it.
 * <ul>
 * <li>The Data Matrix module placement (ZXing's DefaultPlacement, ISO/IEC 16022 annex F):
 * {@code bits} holds one byte a module of the numRows x numCols data area, -1 while unset;
 * ServiceFactory.encodeMatrix walks the area and places each codeword.</li>
 * <li>The font request callback TaskRunnable2(18) delivers a loaded typeface to (library code):
 * {@link #applyTypeface} keeps it.</li>
 * </ul>
 */
public final class ByteMatrix {
    private final String codewords;
    public final int numCols;
    private final int numRows;
    public final Object bits;
    private Typeface typeface;

    public ByteMatrix(String codewords, int numCols, int numRows) {
        this.codewords = codewords;
        this.numCols = numCols;
        this.numRows = numRows;
        byte[] modules = new byte[numCols * numRows];
        Arrays.fill(modules, (byte) -1);
        this.bits = modules;
    }

    /**
     * Sets the module at (row, col) to bit number bit (1 = most significant) of codeword pos,
     * wrapping positions outside the area as the standard says.
     */
    public void setModule(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += numRows;
            col += 4 - ((numRows + 4) % 8);
        }
        if (col < 0) {
            col += numCols;
            row += 4 - ((numCols + 4) % 8);
        }
        int value = codewords.charAt(pos) & (1 << (8 - bit));
        ((byte[]) bits)[row * numCols + col] = (byte) (value != 0 ? 1 : 0);
    }

    /** Places codeword pos in the standard "utah" shape whose lower-right module is (row, col). */
    public void placeCodeword(int row, int col, int pos) {
        setModule(row - 2, col - 2, pos, 1);
        setModule(row - 2, col - 1, pos, 2);
        setModule(row - 1, col - 2, pos, 3);
        setModule(row - 1, col - 1, pos, 4);
        setModule(row - 1, col, pos, 5);
        setModule(row, col - 2, pos, 6);
        setModule(row, col - 1, pos, 7);
        setModule(row, col, pos, 8);
    }

    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
