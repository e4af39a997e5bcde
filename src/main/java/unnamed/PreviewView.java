package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Shows the camera preview. It is sized to cover its parent with the frame's shape, centred, so
 * parts of the frame may lie outside the screen (Qr2MainActivity.getDetectionRect allows for that).
 * landscape is true when the frames are not turned against the screen (0 or 180 degrees).
 */
public final class PreviewView extends SurfaceView implements SurfaceHolder.Callback {
    public final CameraThread thread;
    public final Camera.Size previewSize;
    public final boolean landscape;

    public PreviewView(Context context, CameraThread thread, Camera.Size previewSize, boolean landscape) {
        super(context);
        this.thread = thread;
        this.previewSize = previewSize;
        this.landscape = landscape;
        getHolder().addCallback(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (previewSize == null || parentWidth == 0 || parentHeight == 0) {
            setMeasuredDimension(parentWidth, parentHeight);
            return;
        }
        float frameWidth = landscape ? previewSize.width : previewSize.height;
        float frameHeight = landscape ? previewSize.height : previewSize.width;
        float scale = Math.max(parentWidth / frameWidth, parentHeight / frameHeight);
        setMeasuredDimension(Math.round(frameWidth * scale), Math.round(frameHeight * scale));
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        thread.cameraHandler.post(() -> {
            Camera camera = thread.camera;
            if (camera == null) return;
            try {
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                CrashLogger.printError(e);
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
