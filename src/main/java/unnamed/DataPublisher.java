package unnamed;

import android.hardware.Camera;

import java.nio.ByteBuffer;

/**
 * The camera's preview callback. Each frame is copied and handed on (TaskRunnable2 kind 1), and its
 * buffer goes straight back to the camera for the next frame.
 */
public final class DataPublisher implements Camera.PreviewCallback {
    public final PublisherState state;

    public DataPublisher(PublisherState state) {
        this.state = state;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) return;
        // The detector threads keep their own copy, so the camera may refill its buffer at once.
        new TaskRunnable2(1, this, ByteBuffer.wrap(data.clone())).run();
        if (camera != null) {
            camera.addCallbackBuffer(data);
        }
    }
}
