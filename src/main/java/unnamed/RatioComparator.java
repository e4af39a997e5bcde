package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes by how close their aspect ratio is to the target, the larger size first
 * when two are as close.
 */
public final class RatioComparator implements Comparator<Camera.Size> {

    public final double targetRatio;

    public RatioComparator(double targetRatio) {
        this.targetRatio = targetRatio;
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        int byRatio = Double.compare(Math.abs(ratio(a) - targetRatio), Math.abs(ratio(b) - targetRatio));
        if (byRatio != 0) {
            return byRatio;
        }
        return Long.compare(area(b), area(a));
    }

    private static double ratio(Camera.Size size) {
        return size == null ? 0.0 : (double) size.width / size.height;
    }

    private static long area(Camera.Size size) {
        return size == null ? 0 : (long) size.width * size.height;
    }
}
