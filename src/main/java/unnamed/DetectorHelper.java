package unnamed;

import java.util.ArrayList;

/**
 * Looks for a QR code alignment pattern (a black module in a white ring in a black ring) in a
 * window of a module image, as ZXing's AlignmentPatternFinder: ScannerHelper.findPattern scans the
 * rows for 1:1:1 runs and hands each to {@link #tryCandidate}, which confirms it vertically.
 */
public final class DetectorHelper {
    private final BitMatrixImage image;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    private final float moduleSize;
    /** Patterns seen once; a second sighting confirms one. */
    public final ArrayList candidates = new ArrayList(5);
    private final int[] crossCheckStateCount = new int[3];

    public DetectorHelper(BitMatrixImage image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
    }

    /** Whether the white, black, white runs are each about one module long. */
    public boolean isMatch(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks a row match ending at column end of row vertically; returns the pattern when it was
     * already a candidate, else keeps it as one and returns null.
     */
    public DetectionResult tryCandidate(int[] stateCount, int row, int end) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, end);
        float centerI = crossCheckVertical(row, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = stateCountTotal / 3.0f;
            for (Object candidate : candidates) {
                DetectionResult center = (DetectionResult) candidate;
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            candidates.add(new DetectionResult(centerJ, centerI, estimatedModuleSize));
        }
        return null;
    }

    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.height;
        int[] stateCount = crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;

        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }

        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return isMatch(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }
}
