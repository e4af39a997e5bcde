/*
 * Draws an animated scan line over a camera frame. A ValueAnimator sweeps from rangeStart to
 * rangeEnd and restarts without end. Each update stores the fraction in position and invalidates
 * the view. draw turns position into a y coordinate inside the frame and paints a gradient trail
 * above a thin line. start, stop and reset drive the animator, while painting happens only when
 * the host view calls draw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A line with a fading trail that slides down the frame, from rangeStart to rangeEnd of its height
 * (fractions 0..1), over and over.
 */
public final class SlidingScanner implements ScannerEffect, ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final Rect frame;
    public final int color;
    public final float rangeStart;
    public final float rangeEnd;
    public final float lineHeight;
    public final float trailHeight;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trailPaint = new Paint();
    public final ValueAnimator animator;
    public float position;

    public SlidingScanner(Context context, View view, Rect frame, int color, int duration, float rangeStart, float rangeEnd) {
        this.view = view;
        // The frame is copied, so later changes to the caller's Rect do not move the line.
        this.frame = new Rect(frame);
        this.color = color;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        float density = context.getResources().getDisplayMetrics().density;
        this.lineHeight = 2 * density;
        // Example: at density 3 with a frame 600 px high, the trail is min(144, 200) = 144 px. A
        // frame 300 px high gives min(144, 100) = 100 px.
        this.trailHeight = Math.min(48 * density, frame.height() / 3f);
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.FILL);
        position = rangeStart;
        animator = ValueAnimator.ofFloat(rangeStart, rangeEnd);
        // The duration is clamped to at least 1 ms, so a zero or negative value still makes a
        // valid animation.
        animator.setDuration(Math.max(duration, 1));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        position = (Float) animation.getAnimatedValue();
        view.invalidate();
    }

    @Override
    public void reset() {
        // Cancelling before starting makes the sweep restart at rangeStart rather than continue
        // from where it was.
        animator.cancel();
        position = rangeStart;
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: frame.top 100, height 600, position 0.5 gives y = 400. With a 144 px trail the
        // trail runs from max(100, 256) = 256 down to 400.
        float y = frame.top + frame.height() * position;
        float top = Math.max(frame.top, y - trailHeight);
        // At position 0, y equals frame.top, so top equals y and only the line is drawn, with no
        // trail.
        if (y > top) {
            // transparent at the top of the trail, the line's colour at the line
            trailPaint.setShader(new LinearGradient(0, top, 0, y, color & 0x00FFFFFF, (color & 0x00FFFFFF) | 0x66000000, Shader.TileMode.CLAMP));
            canvas.drawRect(frame.left, top, frame.right, y, trailPaint);
        }
        canvas.drawRect(frame.left, y - lineHeight / 2, frame.right, y + lineHeight / 2, linePaint);
    }

    @Override
    public void start() {
        // This guard keeps repeated start calls from restarting a sweep that is already running.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
        // After cancel, position keeps its last value, so this redraw shows the line standing
        // still where it stopped.
        view.invalidate();
    }
}
