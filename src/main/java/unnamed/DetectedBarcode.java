package unnamed;

import android.graphics.RectF;

import java.util.List;

/**
 * A code as the overlay draws it: its corner points or its bounds in preview-frame coordinates, and
 * whether it lies inside the scan rectangle.
 */
public final class DetectedBarcode {
    /** The result's points when they outline it (2: a 1-D scan line; 4 or more: a polygon), else null. */
    public final List cornerPoints;
    public final RectF bounds;
    public final boolean matched;

    public DetectedBarcode(EncodedResult result, boolean matched) {
        List points = result.resultPoints;
        // The three finder patterns ZXing reports for a QR code outline no shape: its bounds are drawn.
        this.cornerPoints = points != null && (points.size() == 2 || points.size() >= 4) ? points : null;
        this.bounds = result.bounds != null ? new RectF(result.bounds) : null;
        this.matched = matched;
    }
}
