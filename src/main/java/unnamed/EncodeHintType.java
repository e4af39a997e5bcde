package unnamed;

/**
 * Encoding hints by ZXing's EncodeHintType names (BarcodeWriter hands them on by name).
 */
public enum EncodeHintType {
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE
}
