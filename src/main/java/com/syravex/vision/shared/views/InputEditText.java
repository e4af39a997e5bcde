/*
 * EditText whose right compound drawable is a clear icon while it has text and an optional
 * empty-state icon while it is empty, both colored from a styled tint. A ClearWatcher is
 * registered for later text changes, and the constructor sets the initial right icon itself.
 * Releasing a touch over the clear icon empties the text and requests focus.
 */
package com.syravex.vision.shared.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

import unnamed.ClearListener;
import unnamed.ClearWatcher;
import unnamed.Preconditions;
import unnamed.StyleableAttrs;

public class InputEditText extends EditText {

    public Drawable clearIcon;
    public Drawable emptyIcon;

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int iconTint;
        int emptyIconId;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.INPUT_EDIT_TEXT);
        try {
            // The tint defaults to white. A missing empty icon id gives -1, which leaves emptyIcon
            // null, so an empty field shows no right icon.
            iconTint = typedArray.getColor(0, Color.WHITE);
            emptyIconId = typedArray.getResourceId(1, -1);
        } finally {
            typedArray.recycle();
        }
        clearIcon = Preconditions.getTintedDrawable(getContext(), R.drawable.ic_clear, iconTint);
        if (emptyIconId != -1) {
            emptyIcon = Preconditions.getTintedDrawable(getContext(), emptyIconId, iconTint);
        }
        addTextChangedListener(new ClearWatcher(this, 0));
        CharSequence text = getText();
        Drawable[] currentDrawables = getCompoundDrawables();
        // Only the right slot is chosen here; the other three drawables from the layout are kept.
        setCompoundDrawablesWithIntrinsicBounds(currentDrawables[0], currentDrawables[1],
                text.length() == 0 ? emptyIcon : clearIcon, currentDrawables[3]);
    }

    public void setOnClearListener(ClearListener listener) {

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable rightIcon = getCompoundDrawables()[2];
            // Compared with equals against clearIcon, so the hit test applies only while the clear
            // icon is the right drawable.
            if (clearIcon.equals(rightIcon)) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                int left = location[0];
                // The hit area starts one icon width in from the view's right edge on screen. For
                // example, with the view at x 100, width 500 and a 48 px icon, a release at raw x
                // 552 or more clears the text.
                int rightBounds = left + getWidth() - rightIcon.getBounds().width();
                float rawX = event.getRawX();
                if (rawX >= rightBounds) {
                    setText(null);
                    requestFocus();
                    // Turned into a cancel before the superclass sees it, so the release is not
                    // handled as a normal tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void finalize() throws Throwable {
        clearIcon = null;
        super.finalize();
    }
}
