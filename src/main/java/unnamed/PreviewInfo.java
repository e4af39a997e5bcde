package unnamed;

import android.hardware.Camera;

/**
 * The running preview's frame size and how far its frames are turned against the screen (degrees).
 */
public final class PreviewInfo {
    public final Camera.Size size;
    public final int rotation;

    public PreviewInfo(Camera.Size size, int rotation) {
        this.size = size;
        this.rotation = rotation;
    }
}
