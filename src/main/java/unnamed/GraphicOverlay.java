package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A view over the camera preview that draws graphics placed in preview-frame coordinates. The
 * preview fills this view the way PreviewView does (scaled to cover, centred), so frame points map
 * to view points by one scale and one offset. graphics is changed only while holding lock.
 */
public class GraphicOverlay extends View implements BarcodeOverlay {
    public final Object lock = new Object();
    public final Set<Graphic> graphics = new LinkedHashSet<>();
    /** Size of the upright preview frame; null while no camera runs. */
    public Point previewSize;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * One shape on the overlay; its coordinates are in the preview frame given at creation.
     */
    public abstract static class Graphic {
        public final GraphicOverlay overlay;
        public final Point previewSize;

        public Graphic(GraphicOverlay overlay, Point previewSize) {
            this.overlay = overlay;
            this.previewSize = previewSize;
        }

        public abstract void draw(Canvas canvas);

        public float scale() {
            if (previewSize == null || previewSize.x <= 0 || previewSize.y <= 0) return 1f;
            return Math.max((float) overlay.getWidth() / previewSize.x, (float) overlay.getHeight() / previewSize.y);
        }

        public float translateX(float x) {
            float scale = scale();
            float offset = previewSize == null ? 0f : (overlay.getWidth() - previewSize.x * scale) / 2f;
            return x * scale + offset;
        }

        public float translateY(float y) {
            float scale = scale();
            float offset = previewSize == null ? 0f : (overlay.getHeight() - previewSize.y * scale) / 2f;
            return y * scale + offset;
        }
    }
}
