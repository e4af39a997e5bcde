package unnamed;

/**
 * A QR code alignment pattern found by DetectorHelper: its centre and estimated module size (ZXing's
 * AlignmentPattern).
 */
public final class DetectionResult extends Point2 {
    public final float estimatedModuleSize;

    public DetectionResult(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** Whether a pattern of this module size centred at (j, i) is this one. */
    boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - y) <= moduleSize && Math.abs(j - x) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /** The average of this pattern and the one found again at (j, i). */
    DetectionResult combineEstimate(float i, float j, float newModuleSize) {
        return new DetectionResult((x + j) / 2.0f, (y + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
