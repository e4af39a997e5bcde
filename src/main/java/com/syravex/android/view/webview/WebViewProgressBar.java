/*
 * A thin bar that fills its width from the left in proportion to a 0 to 100 progress value, using
 * one solid paint. Initial progress and color come from XML attributes, and setProgress stores a
 * new value and redraws.
 */
package com.syravex.android.view.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableAttrs;

public class WebViewProgressBar extends View {

    public int progress = 0;
    public final Paint paint;

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);


        // Index 0 is the initial progress (default 0) and index 1 the bar color (default white);
        // the array is recycled in finally even if reading fails.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.WEB_VIEW_PROGRESS_BAR);

        try {
            this.progress = array.getInt(0, 0);
            int color = array.getColor(1, Color.WHITE);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        } finally {
            array.recycle();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float progressPercent = (float) progress / 100;
        // The filled width is the view width times progress over 100: width 400 at progress 25
        // fills 100 pixels.
        float w = this.getWidth() * progressPercent;

        canvas.drawRect(0, 0, w, this.getHeight(), paint);


    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Only a redraw is needed, since the size of the view does not change.
        this.invalidate();
    }
}
