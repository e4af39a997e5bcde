/*
 * Stops and releases one camera on its thread, then quits the thread. Each step is caught on its
 * own, so a failed stopPreview still leads to release, and thread.camera is cleared only while it
 * still names this camera.
 */
package unnamed;

import android.hardware.Camera;

/**
 * Runs on the camera thread: kind 0 stops the preview, releases the camera and ends the thread.
 */
public final class CameraStopTask implements Runnable {
    public final CameraThread thread;
    public final Camera camera;
    public final int kind;

    public CameraStopTask(CameraThread thread, Camera camera, int kind) {
        this.thread = thread;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        } catch (Exception e) {
            CrashLogger.printError(e);
        }
        try {
            camera.release();
        } catch (Exception e) {
            CrashLogger.printError(e);
        }
        if (thread.camera == camera) {
            thread.camera = null;
        }
        // quitSafely runs messages already due, then CameraThread.run finds the camera cleared.
        thread.quitSafely();
    }
}
