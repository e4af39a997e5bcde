package unnamed;

import android.hardware.Camera;

/**
 * Hands the end of an autofocus run to its controller.
 */
public final class FocusResultCallback implements Camera.AutoFocusCallback {
    public final CameraFocusController manager;

    public FocusResultCallback(CameraFocusController manager) {
        this.manager = manager;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        manager.onFocusResult(success);
    }
}
