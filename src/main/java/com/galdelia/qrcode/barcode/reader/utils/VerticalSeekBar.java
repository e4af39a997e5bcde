/*
 * A SeekBar drawn and touched as a vertical bar. Measuring and sizing swap width and height before
 * they reach SeekBar, and drawing rotates the canvas a quarter turn. Touches set progress from the
 * vertical position, with the top as the maximum.
 */
package com.galdelia.qrcode.barcode.reader.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas c) {
        // The -90 degree turn plus a shift of -height moves the horizontal drawing of the bar into
        // the view's upright bounds.
        c.rotate(-90f);
        c.translate(-this.getHeight(), 0f);
        super.onDraw(c);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // install vertically
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The result of the swapped measure is swapped back, so the view takes its tall shape.
        this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        // SeekBar always receives the swapped size, so its track layout matches the rotated
        // drawing.
        super.onSizeChanged(h, w, oldH, oldW);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Y is turned into progress from the top down: with max 100, height 400 and y 100,
                // progress is 100 − 25 = 75; y 0 gives the maximum.
                this.setProgress(this.getMax() - (int) (this.getMax() * event.getY() / this.getHeight()));
                // Passing the current size through onSizeChanged again hands SeekBar the swapped
                // size once more after the progress change.
                this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
            default:
                break;
        }
        // Every event is consumed while the bar is enabled; a disabled bar returns false and
        // leaves events to other views.
        return true;
    }
}
