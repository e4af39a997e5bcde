/*
 * Carries camera startup between the camera thread and the main thread: open configures the camera
 * and posts either the attach step or the error step through postToMain. Both of those first
 * remove themselves from the thread's callbacks, so a stop that cleared the set turns them into
 * no-ops. The config step reads, changes and writes back the parameters of whatever camera the
 * thread holds when it runs.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

import java.util.List;

/**
 * One step of starting the camera, picked by kind:
 * 2 opens and sets up the camera and starts its preview (camera thread);
 * 0 shows the preview and starts detection (main thread);
 * 1 reports that the camera could not be opened (main thread);
 * 3 applies a new config to the open camera (camera thread).
 */
public final class CameraStartTask implements Runnable {
    public final CameraThread thread;
    public final int cameraId;
    public final CameraConfig config;
    public final int kind;

    public CameraStartTask(CameraThread thread, int cameraId, CameraConfig config, int kind) {
        this.thread = thread;
        this.cameraId = cameraId;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                attach();
                return;
            case 1:
                // Returns silently when the task is no longer registered, so a stopped start shows
                // no error.
                if (!thread.callbacks.remove(this)) return;
                thread.eventTracker.onCameraEvent("error");
                thread.controller.activity.showCameraError();
                return;
            case 2:
                open();
                return;
            default: {
                // The camera is read when the task runs, so a config queued before the camera
                // opened or after it was released does nothing.
                Camera camera = thread.camera;
                if (camera == null) return;
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    config.apply(parameters);
                    camera.setParameters(parameters);
                } catch (Exception e) {
                    CrashLogger.printError(e);
                }
            }
        }
    }

    private void open() {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            if (camera == null) {
                // A null camera is turned into an exception so it takes the same cleanup and error
                // path as a failed open.
                throw new CameraException("no camera with id " + cameraId);
            }
            // Stored on the thread at once, so CameraThread.run can release it if the thread ends
            // before setup finishes.
            thread.camera = camera;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int degrees = config.degrees();
            // Front cameras are mirrored, so their angle is counted the other way. Back camera at
            // 90 with rotation 1 (90°): (90-90+360)%360 = 0. Front camera at 270 with rotation 0:
            // 360-270 = 90.
            int orientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(orientation);

            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = chooseSize(parameters, orientation);
            // With no fitting size the camera keeps its default preview size.
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            // NV21 is the format whose bits per pixel size the frame buffers below.
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            boolean autoFocus = false;
            // Continuous focus is preferred; plain auto focus sets autoFocus so attach starts the
            // focus loop; with neither, no focus mode is set and no loop runs.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                autoFocus = true;
            }
            // Zoom and torch go in after the focus mode so one setParameters call carries
            // everything.
            config.apply(parameters);
            camera.setParameters(parameters);

            // The size in effect is read back from the camera, so the buffers and the later steps
            // use what the camera holds rather than the requested value.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            thread.previewSize = previewSize;
            thread.orientation = orientation;
            thread.autoFocus = autoFocus;
            // Two buffers, so one frame can be filled while the other is handed on.
            int bufferSize = previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
            // At 1280x720 with NV21's 12 bits per pixel each buffer is 1280*720*12/8 = 1,382,400
            // bytes.
            camera.addCallbackBuffer(new byte[bufferSize]);
            camera.addCallbackBuffer(new byte[bufferSize]);
            camera.setPreviewCallbackWithBuffer(thread.publisher);
            // Started without a surface: PreviewView hands its surface over once it exists.
            camera.startPreview();
            // Posted through postToMain so a stop that clears callbacks can cancel the attach.
            thread.postToMain(new CameraStartTask(thread, cameraId, config, 0));
        } catch (Exception e) {
            CrashLogger.printError(e);
            // The half-set-up camera is released here and cleared from the thread, so
            // CameraThread.run does not release it again.
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception ignored) {
                }
                thread.camera = null;
            }
            thread.postToMain(new CameraStartTask(thread, cameraId, config, 1));
        }
    }

    /**
     * The largest of the supported sizes whose shape is nearest the screen's, at most 1920x1080.
     */
    private Camera.Size chooseSize(Camera.Parameters parameters, int orientation) {
        DisplayMetrics metrics = thread.controller.activity.getResources().getDisplayMetrics();
        // Long side over short side, e.g. 2340x1080 gives about 2.17; the Math.max(1, ...) keeps a
        // zero-sized display from dividing by zero.
        double screenRatio = (double) Math.max(metrics.widthPixels, metrics.heightPixels)
                / Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
        List<Camera.Size> candidates = AppUtils.chooseOptimalSizes(parameters.getSupportedPreviewSizes(), screenRatio, 0.1);
        if (candidates == null) return null;
        Camera.Size best = null;
        for (Camera.Size size : candidates) {
            // Sizes with either side over 1920 are skipped; among the rest the largest area wins,
            // and on a tie the earlier one stays. Null is returned when no candidate is left.
            if (size == null || size.width > 1920 || size.height > 1920) continue;
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Main thread: shows the preview in the controller's container and starts detection, unless the
     * camera was stopped (or started again) meanwhile.
     */
    private void attach() {
        // A task no longer in callbacks was cancelled by a stop and must not touch the screen.
        if (!thread.callbacks.remove(this)) return;
        CameraController controller = thread.controller;
        // Another thread on the controller means a newer start replaced this one; a null camera
        // means it was already released.
        if (controller.cameraThread != thread || thread.camera == null) return;
        Qr2MainActivity activity = controller.activity;
        Camera.Size size = thread.previewSize;
        // Orientation 0 or 180 leaves the frame's long side horizontal on screen.
        boolean landscape = thread.orientation % 180 == 0;

        controller.camera = thread.camera;
        controller.currentConfig = config;
        PreviewView preview = new PreviewView(activity, thread, size, landscape);
        controller.preview = preview;
        controller.container.addView(preview, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.previewView = preview;

        // The overlay gets the size as it appears on screen: 1280x720 at orientation 90 becomes
        // 720x1280.
        activity.overlayView.previewSize = landscape ? new Point(size.width, size.height) : new Point(size.height, size.width);
        thread.mainHandler.post(new Callback2(activity.overlayView, 6));

        // detection runs again from here
        MultiDetector detector = activity.multiDetector;
        detector.running = true;
        detector.paused = false;
        detector.started = false;
        detector.startTimeMs = SystemClock.elapsedRealtime();
        detector.skippedFrames = 0;
        detector.totalFrames = 0;
        // The frame listener goes in after the detector is reset; stopPreview clears this same
        // reference.
        thread.publisherState.listenerRef.set(new PreviewFrame(new PreviewInfo(size, thread.orientation), thread));

        // The focus loop exists only for auto-focus cameras; its first run is kept in pendingTask
        // and fires 300 ms later on the controller's handler.
        if (thread.autoFocus) {
            CameraFocusController focus = new CameraFocusController(thread.camera, thread.mainHandler, controller, preview);
            controller.focusController = focus;
            controller.pendingTask = new Callback2(focus.request, 2);
            controller.handler.postDelayed(controller.pendingTask, CameraFocusController.FIRST_FOCUS_MS);
        }
        thread.eventTracker.onCameraEvent("opened");
        // The cropper takes the screen's mode (Callback2 kind 1), then its scanner effect starts.
        controller.handler.post(new Callback2(activity, 1));
        if (activity.cropper != null) {
            activity.cropper.mainHandler.post(activity.cropper.restoreRunnable);
        }
    }
}
