package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * One Data Matrix symbol size (ZXing's SymbolInfo, whose table it reads): its data and error
 * correction capacity, data region size and count, and interleaving.
 */
public final class SymbolInfo {
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataCapacity;
    public final int errorCodewords;
    /** Error correction codewords of one interleaved block. */
    public final int rsBlockError;
    private final com.google.zxing.datamatrix.encoder.SymbolInfo info;

    private SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo info) {
        this.info = info;
        this.matrixWidth = info.matrixWidth;
        this.matrixHeight = info.matrixHeight;
        this.dataCapacity = info.getDataCapacity();
        this.errorCodewords = info.getErrorCodewords();
        this.rsBlockError = info.getErrorLengthForInterleavedBlock(1);
    }

    /**
     * The smallest symbol of the shape that holds dataCodewords.
     *
     * @throws IllegalArgumentException when none is large enough
     */
    public static SymbolInfo lookup(int dataCodewords, SymbolShape shape) {
        return new SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(dataCodewords,
                SymbolShapeHint.valueOf(shape.name())));
    }

    public int getInterleavedBlockCount() {
        return info.getInterleavedBlockCount();
    }

    /** Data codewords of the index-th interleaved block (1-based). */
    public int getDataLengthForInterleavedBlock(int index) {
        return info.getDataLengthForInterleavedBlock(index);
    }

    public int getHorizontalDataRegions() {
        return info.getSymbolDataWidth() / matrixWidth;
    }

    public int getVerticalDataRegions() {
        return info.getSymbolDataHeight() / matrixHeight;
    }
}
