/*
 * Draws a thin line across the vertical middle of a frame, fading it through ALPHAS; start posts
 * step on the main looper after STEP_MS, update advances the alpha, redraws and reposts while
 * running, and stop removes the pending post.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A line across the middle of the frame that fades in and out, one alpha step every STEP_MS.
 */
public final class LaserScanner implements ScannerEffect, ScanController {
    public static final int[] ALPHAS = {0, 64, 128, 192, 255, 192, 128, 64};
    public static final long STEP_MS = 80L;

    public final View view;
    public final Rect frame;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float lineHeight;
    public final Callback2 step = new Callback2(this, 8);
    public int alphaIndex;
    public boolean running;

    public LaserScanner(Context context, View view, Rect frame) {
        this.view = view;
        // Copied, so later changes to the caller's rect do not move the line.
        this.frame = new Rect(frame);
        // Two density-independent pixels: at density 3 this is 6 px, so the line spans y-3 to y+3.
        this.lineHeight = 2 * context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFFF1744);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void update() {
        if (!running) return;
        // Wraps after the last entry: index 7 becomes 0, so one full fade of eight steps takes 640
        // ms.
        alphaIndex = (alphaIndex + 1) % ALPHAS.length;
        view.invalidate();
        handler.postDelayed(step, STEP_MS);
    }

    @Override
    public void reset() {
        stop();
        alphaIndex = 0;
        start();
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setAlpha(ALPHAS[alphaIndex]);
        float y = frame.exactCenterY();
        canvas.drawRect(frame.left + lineHeight, y - lineHeight / 2, frame.right - lineHeight, y + lineHeight / 2, paint);
    }

    @Override
    public void start() {
        // Keeps a second call from posting step twice.
        if (running) return;
        running = true;
        handler.postDelayed(step, STEP_MS);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(step);
        view.invalidate();
    }
}
