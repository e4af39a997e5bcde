package unnamed;

import android.hardware.Camera;

import java.util.List;

/**
 * What the menu and the screen ask of the camera: zoom (0..1 of the camera's range), torch on or
 * off, and the display rotation (a Surface.ROTATION_* value).
 */
public final class CameraConfig {
    public final double zoom;
    public final boolean flash;
    public final int rotation;

    public CameraConfig(double zoom, boolean flash, int rotation) {
        this.zoom = zoom;
        this.flash = flash;
        this.rotation = rotation;
    }

    /** The display rotation in degrees. */
    public int degrees() {
        switch (rotation) {
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    /** Sets zoom and torch on the parameters, where the camera supports them. */
    public void apply(Camera.Parameters parameters) {
        if (parameters.isZoomSupported()) {
            int max = parameters.getMaxZoom();
            parameters.setZoom((int) Math.round(Math.max(0d, Math.min(1d, zoom)) * max));
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null) {
            if (flash && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else if (!flash && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
        }
    }
}
