/*
 * Draws one detected code on the overlay as an outline: either a rectangle from bounds or a closed
 * polygon through the corner points, with each coordinate mapped by the base graphic's translateX
 * and translateY. The first constructor copies the view's red paint and recolours the copy. The
 * second uses the caller's paint as given. draw uses bounds when they are set, and otherwise walks
 * the corners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.galdelia.qrcode.barcode.reader.main.graphicoverlay.BarcodeGraphicOverlayView;

import java.util.List;

/**
 * A code drawn as an outline only: the polygon through its corner points in one colour, or its
 * bounds with the given paint.
 */
public final class OutlineGraphic extends GraphicOverlay.Graphic {
    public final Paint paint;
    public final List corners;
    public final RectF bounds;

    public OutlineGraphic(BarcodeGraphicOverlayView view, Point previewSize, int color, List corners) {
        super(view, previewSize);
        // Copying the paint before setColor leaves the view's own red paint unchanged for other
        // graphics that use it.
        this.paint = new Paint(view.redPaint);
        this.paint.setColor(color);
        this.corners = corners;
        this.bounds = null;
    }

    public OutlineGraphic(BarcodeGraphicOverlayView view, Point previewSize, Paint paint, RectF bounds) {
        super(view, previewSize);
        this.paint = paint;
        this.corners = null;
        this.bounds = bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        // Exactly one of bounds and corners is set by each constructor, so this branch is taken
        // only for the rectangle form.
        if (bounds != null) {
            canvas.drawRect(translateX(bounds.left), translateY(bounds.top), translateX(bounds.right), translateY(bounds.bottom), paint);
        } else if (corners != null && !corners.isEmpty()) {
            Path path = new Path();
            // The first corner starts the path and each later one adds a straight edge; close()
            // then joins the last corner back to the first, so three corners give a triangle.
            for (int i = 0; i < corners.size(); i++) {
                Point p = (Point) corners.get(i);
                if (i == 0) {
                    path.moveTo(translateX(p.x), translateY(p.y));
                } else {
                    path.lineTo(translateX(p.x), translateY(p.y));
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
