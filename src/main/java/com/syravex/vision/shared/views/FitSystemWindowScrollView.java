/*
 * ScrollView that gives its attributes to an InsetsHandler at construction. Each time it attaches
 * to a window, it runs the handler's apply and then requests a new insets dispatch.
 */
package com.syravex.vision.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.InsetsHandler;

/**
 * ScrollView handle system windows insets (e.g. status bar, navigation bar)
 */
public class FitSystemWindowScrollView extends ScrollView {

    public final InsetsHandler insetsHandler;

    public FitSystemWindowScrollView(Context context, AttributeSet attrs) {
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
