package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the cropper's frame: the area outside the rectangle dimmed, and a bracket at each corner.
 */
public final class FrameDrawer {
    public final CropperConfig config;
    public final Paint overlayPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameDrawer(CropperConfig config) {
        this.config = config;
        overlayPaint.setColor(config.overlayColor);
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(config.frameColor);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(config.frameWidth);
        framePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void draw(Canvas canvas, Rect rect) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // four bands around the rectangle
        canvas.drawRect(0, 0, width, rect.top, overlayPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, overlayPaint);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, overlayPaint);
        canvas.drawRect(0, rect.bottom, width, height, overlayPaint);

        // Brackets are at most a third of the shorter side, so a small frame keeps gaps between them.
        float length = Math.min(config.cornerLength, Math.min(rect.width(), rect.height()) / 3f);
        float l = rect.left, t = rect.top, r = rect.right, b = rect.bottom;
        canvas.drawLine(l, t, l + length, t, framePaint);
        canvas.drawLine(l, t, l, t + length, framePaint);
        canvas.drawLine(r, t, r - length, t, framePaint);
        canvas.drawLine(r, t, r, t + length, framePaint);
        canvas.drawLine(l, b, l + length, b, framePaint);
        canvas.drawLine(l, b, l, b - length, framePaint);
        canvas.drawLine(r, b, r - length, b, framePaint);
        canvas.drawLine(r, b, r, b - length, framePaint);
    }
}
