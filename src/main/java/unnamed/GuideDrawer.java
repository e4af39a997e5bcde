package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Draws the resize handle of a touchable cropper: a small triangle in the bottom-right corner, where
 * a drag resizes the frame.
 */
public final class GuideDrawer {
    public final CropperConfig config;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public GuideDrawer(CropperConfig config) {
        this.config = config;
        paint.setColor(config.guideColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void draw(Canvas canvas, Rect rect) {
        float size = Math.min(config.touchMargin, Math.min(rect.width(), rect.height()) / 4f);
        float inset = config.frameWidth * 2f;
        float r = rect.right - inset;
        float b = rect.bottom - inset;
        path.reset();
        path.moveTo(r, b - size);
        path.lineTo(r, b);
        path.lineTo(r - size, b);
        path.close();
        canvas.drawPath(path, paint);
    }
}
