package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.view.View;

/**
 * Keeps a camera without continuous focus in focus: an autofocus run (Callback2 kind 2 on request),
 * then, when it reports back, another after FOCUS_INTERVAL_MS, until active is cleared.
 * handler is the camera thread's main-thread handler, so a stop drops whatever is queued.
 */
public final class CameraFocusController {
    public static final long FIRST_FOCUS_MS = 300L;
    public static final long FOCUS_INTERVAL_MS = 2000L;
    public static final long RETRY_MS = 1000L;

    public final Camera camera;
    public final Handler handler;
    public final FocusRequest request;
    public volatile boolean active = true;

    public CameraFocusController(Camera camera, Handler handler, Object host, View preview) {
        this.camera = camera;
        this.handler = handler;
        this.request = new FocusRequest(this, camera, host, preview);
    }

    public static void cancelAutoFocus(Camera camera) {
        try {
            camera.cancelAutoFocus();
        } catch (Exception e) {
            Logger2.printError(e);
        }
    }

    /** Starts one autofocus run now. */
    public void focus() {
        if (active) {
            new Callback2(request, 2).run();
        }
    }

    /** An autofocus run ended (on the camera thread): the next one is queued. */
    public void onFocusResult(boolean success) {
        if (active) {
            handler.postDelayed(new FocusRunnable(this, 0), FOCUS_INTERVAL_MS);
        }
    }
}
