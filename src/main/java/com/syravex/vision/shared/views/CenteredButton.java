/*
 * Button that, on each layout, moves its left or right compound drawable so that drawable and text
 * sit together, centered in the padded width. It measures the text with the view's paint,
 * upper-casing it first when setAllCaps(true) was called, then rewrites the chosen drawable's
 * bounds. setText forces a new layout so the position is recomputed for new text.
 */
package com.syravex.vision.shared.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Centered text in button, support left or right drawable
 */
public class CenteredButton extends Button {

    public Rect textBounds = new Rect();
    public Rect drawableBounds = new Rect();
    /**
     * Mirrors the value passed to setAllCaps, so onLayout measures the same casing that is shown.
     */
    public boolean allCaps = false;
    
    public CenteredButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void finalize() throws Throwable {
        drawableBounds = null;
        textBounds = null;
        super.finalize();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            text = text.toString();
            if (allCaps) {
                text = text.toString().toUpperCase();
            }
            // Empty text takes the branch below with empty bounds, so text width counts as 0.
            getPaint().getTextBounds(text.toString(), 0, text.length(), textBounds);
        } else {
            textBounds.setEmpty();
        }

        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final Drawable[] drawables = getCompoundDrawables();
        int drawable = -1; // -1 = no drawable, 0 = left, 2 = right
        // Left wins when both left and right drawables exist; top and bottom drawables are never
        // moved.
        if (drawables[0] != null) {
            drawable = 0;
        } else if (drawables[2] != null) {
            drawable = 2;
        }

        if (drawable >= 0) {
            Drawable drawableToUse = drawables[drawable];
            // copyBounds keeps the current top and bottom; only the horizontal position is
            // recomputed below.
            drawableToUse.copyBounds(drawableBounds);
            int offset = 0;
            switch (drawable) {
                case 0:
                    // These TextView hooks return extra padding that is added to the free space
                    // before halving.
                    offset = getRightPaddingOffset();
                    break;
                case 2:
                    offset = getLeftPaddingOffset();
                    break;
            }
            int contentWidth = textBounds.width() + drawableBounds.width();
            // Half the free space, minus the drawable padding only when there is text. For
            // example, width 300, text 100, drawable 24, hook offset 0 and padding 8 give (300 -
            // 124) / 2 - 8 = 80.
            offset = (width - contentWidth + offset) / 2 - (textBounds.width() != 0 ? getCompoundDrawablePadding() : 0);
            switch (drawable) {
                case 0:
                    // Bounds are relative to where the TextView draws the left drawable, so this
                    // shifts it right by offset.
                    drawableBounds.set(offset,
                            drawableBounds.top,
                            offset + drawableBounds.width(),
                            drawableBounds.bottom);
                    break;
                case 2:
                    // Negated so the right drawable shifts left, toward the text, by the same
                    // amount.
                    offset = -offset;
                    drawableBounds.set(offset,
                            drawableBounds.top,
                            offset + drawableBounds.width(),
                            drawableBounds.bottom);
                    break;
            }
            drawableToUse.setBounds(drawableBounds);
        }
    }
    
    @Override
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        super.setAllCaps(allCaps);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // New text changes the text width and so the drawable position, which is why a layout pass
        // is forced.
        requestLayout();
    }
}
