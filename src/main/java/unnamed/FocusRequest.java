package unnamed;

import android.hardware.Camera;
import android.view.View;

/**
 * What one autofocus run (Callback2 kind 2) works on: the controller that gets the result, the
 * camera, the screen's camera controller and the preview view.
 */
public final class FocusRequest {
    public final CameraFocusController manager;
    public final Camera camera;
    public final Object host;
    public final View preview;

    public FocusRequest(CameraFocusController manager, Camera camera, Object host, View preview) {
        this.manager = manager;
        this.camera = camera;
        this.host = host;
        this.preview = preview;
    }
}
