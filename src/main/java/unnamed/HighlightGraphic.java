/*
 * A highlight takes exactly one shape, decided by its constructor: a line (start and end set,
 * bounds null) or a rectangle (bounds set, points null). draw maps preview-frame coordinates into
 * view coordinates with the inherited translateX/translateY.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.galdelia.qrcode.barcode.reader.main.graphicoverlay.BarcodeGraphicOverlayView;

/**
 * An accepted code: either the scan line between two points (a 1-D code), or its bounds filled and
 * outlined.
 */
public final class HighlightGraphic extends GraphicOverlay.Graphic {
    public final Paint fill;
    public final Paint stroke;
    public final RectF bounds;
    public final Point start;
    public final Point end;

    public HighlightGraphic(BarcodeGraphicOverlayView view, Point previewSize, Point start, Point end) {
        super(view, previewSize);
        this.fill = null;
        // The line form has no fill paint; it always strokes with the overlay view's green paint.
        this.stroke = view.greenPaint;
        this.bounds = null;
        this.start = start;
        this.end = end;
    }

    public HighlightGraphic(BarcodeGraphicOverlayView view, Point previewSize, Paint fill, Paint stroke, RectF bounds) {
        super(view, previewSize);
        this.fill = fill;
        this.stroke = stroke;
        this.bounds = bounds;
        this.start = null;
        this.end = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are checked first, so a rectangle wins when both shapes are present. For example,
        // with an overlay of 1080x1920 and a 480x640 preview, the scale is max(2.25, 3) = 3 and
        // the x offset is (1080 - 1440) / 2 = -180, so x = 100 maps to 120.
        if (bounds != null) {
            RectF rect = new RectF(translateX(bounds.left), translateY(bounds.top), translateX(bounds.right), translateY(bounds.bottom));
            // The fill is drawn before the outline, so the outline stays visible on top.
            canvas.drawRect(rect, fill);
            canvas.drawRect(rect, stroke);
        } else if (start != null && end != null) {
            canvas.drawLine(translateX(start.x), translateY(start.y), translateX(end.x), translateY(end.y), stroke);
        }
    }
}
