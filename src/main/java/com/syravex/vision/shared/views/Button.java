/*
 * Button that reads up to four compound icon resource ids from StyleableAttrs.BUTTON, with
 * R.style.BaseButton as the default style. It places each icon on its side, built by
 * Preconditions.getTintedDrawable with the button's current text color. getColorForCurrentState
 * picks that color. setDrawableLeftCompat and setDrawableTopCompat later replace one side and keep
 * the other three.
 */
package com.syravex.vision.shared.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.galdelia.qrcode.barcode.reader.R;

import unnamed.Preconditions;
import unnamed.StyleableAttrs;

public class Button extends android.widget.Button {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attributes are read only when attrs is non-null, so a button built without attrs
            // gets no icons here.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BUTTON, 0, R.style.BaseButton);
            try {
                // Styleable index order is 0 bottom, 1 left, 2 right, 3 top. A missing attribute
                // yields -1 and leaves that side null.
                int leftIconId = typedArray.getResourceId(1, -1);
                int rightIconId = typedArray.getResourceId(2, -1);
                int topIconId = typedArray.getResourceId(3, -1);
                int bottomIconId = typedArray.getResourceId(0, -1);

                // The color is computed once from the state at construction, so icons made here do
                // not follow later enable changes.
                int color = getColorForCurrentState();
                Drawable leftDrawable = leftIconId != -1
                    ? Preconditions.getTintedDrawable(context, leftIconId, color)
                    : null;
                Drawable rightDrawable = rightIconId != -1
                    ? Preconditions.getTintedDrawable(context, rightIconId, color)
                    : null;
                Drawable topDrawable = topIconId != -1
                    ? Preconditions.getTintedDrawable(context, topIconId, color)
                    : null;
                Drawable bottomDrawable = bottomIconId != -1
                    ? Preconditions.getTintedDrawable(context, bottomIconId, color)
                    : null;
                // Arguments go left, top, right, bottom, which differs from the index order read
                // above.
                setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Returns 0 when there are no text colors. Otherwise it returns the default color, or, for a
     * disabled button, the list's color for the not-enabled state, falling back to the default.
     */
    private int getColorForCurrentState() {
        int color = 0;
        if (getTextColors() != null) {
            color = getTextColors().getDefaultColor();
            if (!isEnabled()) {
                // only apply if the button is disabled
                color = getTextColors().getColorForState(new int[] { -android.R.attr.state_enabled }, color);
            }
        }
        return color;
    }

    public void setDrawableLeftCompat(int iconRes) {
        // An iconRes of 0 clears the left icon; entries 1 to 3 (top, right, bottom) are passed
        // back unchanged.
        Drawable[] currentDrawables = getCompoundDrawables();
        Drawable drawable = null;
        if (iconRes != 0) {
            int color = getColorForCurrentState();
            drawable = Preconditions.getTintedDrawable(getContext(), iconRes, color);
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, currentDrawables[1], currentDrawables[2],
                currentDrawables[3]);
    }

    public void setDrawableTopCompat(int iconRes) {
        // An iconRes of 0 clears the top icon; left, right and bottom (entries 0, 2, 3) are kept
        // as they are.
        Drawable[] currentDrawables = getCompoundDrawables();
        Drawable drawable = null;
        if (iconRes != 0) {
            int color = getColorForCurrentState();
            drawable = Preconditions.getTintedDrawable(getContext(), iconRes, color);
        }
        setCompoundDrawablesWithIntrinsicBounds(currentDrawables[0], drawable, currentDrawables[2],
                currentDrawables[3]);
    }
}
