package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

/**
 * The main screen's camera: Qr2MainActivity.startCamera opens it on a CameraThread
 * (CameraStartTask), and stopCamera stops and releases it. The preview is shown in container.
 */
public final class CameraController {
    public final ViewGroup container;
    public final Qr2MainActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final InitCallback eventTracker;
    /** A queued task against the running camera (the first focus); dropped on stop. */
    public Callback2 pendingTask;
    public CameraThread cameraThread;
    public Camera camera;
    public CameraConfig currentConfig;
    public PreviewView preview;
    public CameraFocusController focusController;

    public CameraController(ViewGroup container, Qr2MainActivity activity) {
        this.container = container;
        this.activity = activity;
        this.eventTracker = new InitCallback(activity, 26);
    }

    public static void log(String message) {
        CrashLogger.tag("camera-debug").debug("Controller - ".concat(message));
    }

    /** Stops the preview frames and the focus cycle; the camera stays open. */
    public void stopPreview() {
        if (cameraThread != null) {
            cameraThread.publisherState.listenerRef.set(null);
        }
        if (focusController != null) {
            focusController.active = false;
            focusController = null;
        }
        Camera camera = this.camera;
        if (camera != null) {
            try {
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
            } catch (Exception e) {
                CrashLogger.printError(e);
            }
        }
    }

    /** The menu changed zoom or torch: the open camera takes them on its thread. */
    public void updateConfig(double zoom, boolean flash) {
        CameraConfig current = currentConfig;
        CameraThread thread = cameraThread;
        if (current == null || thread == null) return;
        currentConfig = new CameraConfig(zoom, flash, current.rotation);
        thread.cameraHandler.post(new CameraStartTask(thread, -1, currentConfig, 3));
    }
}
