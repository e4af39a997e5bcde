package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;

import com.syravex.vision.barcode.cropper.ViewCropper;

/**
 * A callback to one owner (target = owner = activity), by kind:
 * <ul>
 * <li>7: a DelegatingScheduledFuture's scheduled step: when it runs, the future is done.</li>
 * <li>12: the history presenter's link to its screen.</li>
 * <li>13: the end of the in-app review on the main screen: the screen closes.</li>
 * <li>19: the cropper's intro animation: each step redraws, the end starts the scanner effect.</li>
 * </ul>
 */
public final class DiffCallback implements ReviewListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public final Object target;
    public final Object owner;
    public final Object activity;
    public final int kind;

    public DiffCallback(Object target, int kind) {
        this.target = target;
        this.owner = target;
        this.activity = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((DelegatingScheduledFuture) target).set(null);
                return;
            case 13:
                ((Activity) target).finish();
                return;
            default:
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 19) {
            ((ViewCropper) target).invalidate();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 19) {
            ViewCropper cropper = (ViewCropper) target;
            cropper.animationController = null;
            cropper.invalidate();
            cropper.mainHandler.post(cropper.restoreRunnable);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
