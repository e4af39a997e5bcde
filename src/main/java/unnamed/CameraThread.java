package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The thread one camera start lives on: the camera is opened, set up and released here, and its
 * preview frames arrive here. Results for the screen go through postToMain, which keeps them in
 * callbacks until they run, so clearing callbacks drops late ones after a stop.
 */
public final class CameraThread extends HandlerThread {
    public final InitCallback eventTracker;
    public final CameraController controller;
    public final MultiDetector frameProcessor;
    public final PublisherState publisherState = new PublisherState();
    public final DataPublisher publisher = new DataPublisher(publisherState);
    public final Set<Runnable> callbacks = Collections.synchronizedSet(new HashSet<>());
    public final Handler cameraHandler;
    public final Handler mainHandler;
    /** The camera while this thread holds it open. */
    public volatile Camera camera;
    public volatile Camera.Size previewSize;
    /** Degrees the frames are turned against the screen. */
    public volatile int orientation;
    /** True when the camera focuses only on request (CameraFocusController drives it). */
    public volatile boolean autoFocus;

    public CameraThread(InitCallback eventTracker, CameraController controller) {
        super("CameraThread");
        this.eventTracker = eventTracker;
        this.controller = controller;
        this.frameProcessor = controller.activity.multiDetector;
        start();
        cameraHandler = new Handler(getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postToMain(Runnable task) {
        callbacks.add(task);
        mainHandler.post(task);
    }

    @Override
    public void run() {
        super.run();
        // A camera opened after the stop was asked for is released when the thread ends.
        Camera left = camera;
        if (left != null) {
            camera = null;
            try {
                left.setPreviewCallbackWithBuffer(null);
                left.release();
            } catch (Exception e) {
                CrashLogger.printError(e);
            }
        }
    }
}
