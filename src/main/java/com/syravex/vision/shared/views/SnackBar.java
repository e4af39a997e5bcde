/*
 * Horizontal bar inflated from a layout holding a message text, an action button and a progress
 * indicator, configured from StyleableAttrs.SNACK_BAR. showWithAction removes any pending hide and
 * cancels the animator field, slides the bar to translationY 0 over 200 ms and sets the action
 * listener. If asked, it also posts hideRunnable 3000 ms later on a main-looper Handler. Detaching
 * from the window drops the animator's listeners and removes the pending hide.
 */
package com.syravex.vision.shared.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import unnamed.HideRunnable;
import unnamed.HistoryClickListener;
import unnamed.Preconditions;
import unnamed.SnackBarDelegate;
import unnamed.StyleableAttrs;

/**
 * SnackBar, support horizontal linear layout, including: a message text view, action button and progress bar.
 */
public class SnackBar extends LinearLayout {

    public final TextView messageView;
    public final Button actionButton;
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance is both posted and removed, so removeCallbacks can match what was posted.
     */
    public final HideRunnable hideRunnable = new HideRunnable(this, 0);

    public ObjectAnimator animator;

    public SnackBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_snackbar, this);
        setOrientation(HORIZONTAL);
        actionButton = findViewById(R.id.btnAction);
        messageView = findViewById(R.id.tvMessage);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SNACK_BAR);
            try {
                // The line count defaults to 1; the action button is shown and the progress bar
                // hidden unless attributes say otherwise.
                messageView.setLines(typedArray.getInteger(4, 1));
                CharSequence message = typedArray.getText(3);
                // Empty or missing text keeps whatever the inflated layout already set.
                if (!TextUtils.isEmpty(message)) {
                    messageView.setText(message);
                }
                CharSequence action = typedArray.getText(1);
                if (!TextUtils.isEmpty(action)) {
                    actionButton.setText(action);
                }
                boolean showAction = typedArray.getBoolean(0, true);
                Preconditions.setVisible(showAction, actionButton);
                boolean showProgress = typedArray.getBoolean(2, false);
                View bar = findViewById(R.id.pbLoading);
                Preconditions.setVisible(showProgress, bar);
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setDelegate(SnackBarDelegate snackBarDelegate) {
    }

    public void setMessageText(CharSequence charSequence) {
        this.messageView.setText(charSequence);
    }

    public final void showWithAction(boolean autoHide, HistoryClickListener listener) {
        // cancel a pending hide
        handler.removeCallbacks(hideRunnable);
        if (animator != null) {
            animator.cancel();
        }
        // animate() uses the view's own property animator, which is separate from the animator
        // field cancelled above.
        animate().translationY(0).setDuration(200).start();
        actionButton.setOnClickListener(listener);
        if (autoHide) {
            // A later showWithAction removes this post first, so each call restarts the 3000 ms
            // wait.
            handler.postDelayed(hideRunnable, 3000);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
        }
        // Removed here so the hide does not run after the bar has left the window.
        handler.removeCallbacks(hideRunnable);
        if (animator != null) {
            animator.cancel();
        }
    }
}
