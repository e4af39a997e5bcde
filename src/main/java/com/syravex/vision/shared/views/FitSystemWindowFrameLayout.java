/*
 * FrameLayout that gives its attributes to an InsetsHandler at construction. Each time it attaches
 * to a window, it calls the handler's apply and then asks for insets to be dispatched again.
 */
package com.syravex.vision.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.InsetsHandler;

/**
 * FrameLayout handle system windows insets (e.g. status bar, navigation bar)
 */
public class FitSystemWindowFrameLayout extends FrameLayout {

    public final InsetsHandler insetsHandler;

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        insetsHandler = new InsetsHandler(this, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        insetsHandler.apply();
        // Requested after apply, so a fresh insets pass follows the handler's setup.
        requestApplyInsets();
    }
}
