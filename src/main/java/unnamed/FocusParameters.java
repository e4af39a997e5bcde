package unnamed;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

/**
 * Camera parameters for one autofocus run: auto focus mode and a focus area in the middle of the
 * frame, where the cropper sits. A zoom above 0 (0..1 of the range) is set too; 0 leaves the zoom.
 */
public final class FocusParameters {
    public final float zoom;

    public FocusParameters(float zoom) {
        this.zoom = zoom;
    }

    public void accept(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // Camera areas run from -1000 to 1000 on both axes.
        List<Camera.Area> centre = Collections.singletonList(new Camera.Area(new Rect(-200, -200, 200, 200), 1000));
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(centre);
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(centre);
        }
        if (zoom > 0 && parameters.isZoomSupported()) {
            parameters.setZoom(Math.round(Math.min(1f, zoom) * parameters.getMaxZoom()));
        }
    }
}
