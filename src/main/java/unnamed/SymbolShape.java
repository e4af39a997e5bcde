package unnamed;

/**
 * The Data Matrix symbol shapes an encoding may use (ZXing's SymbolShapeHint).
 */
public enum SymbolShape {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
