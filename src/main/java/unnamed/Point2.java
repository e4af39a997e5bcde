package unnamed;

import com.google.zxing.ResultPoint;

/**
 * A point in a module image (ZXing's ResultPoint) with public coordinates.
 */
public class Point2 extends ResultPoint {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
