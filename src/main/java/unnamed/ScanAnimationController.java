/*
 * Moves a rectangle from the full view bounds to a copy of the target over 600 ms, slowing toward
 * the end. The controller is both the update listener and the end listener of its own animator,
 * and nothing here starts the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.DecelerateInterpolator;

/**
 * The cropper's opening animation: the frame shrinks from the whole view to the framing rectangle.
 * Each step and the end are reported to listener (DiffCallback kind 19) while it is set.
 */
public final class ScanAnimationController extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final FrameDrawer drawer;
    public final Rect from;
    public final Rect to;
    public final Rect rect;
    public final ValueAnimator animator;
    public DiffCallback listener;

    public ScanAnimationController(FrameDrawer drawer, int width, int height, Rect target) {
        this.drawer = drawer;
        this.from = new Rect(0, 0, width, height);
        this.to = new Rect(target);
        // Starts equal to from, so before the first update the frame covers the whole view.
        this.rect = new Rect(from);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = animation.getAnimatedFraction();
        // Each edge moves in a straight line by the fraction: with from.left 0, to.left 100 and f
        // 0.5, left becomes 0 + round(50) = 50.
        rect.set(from.left + Math.round((to.left - from.left) * f),
                from.top + Math.round((to.top - from.top) * f),
                from.right + Math.round((to.right - from.right) * f),
                from.bottom + Math.round((to.bottom - from.bottom) * f));
        if (listener != null) {
            listener.onAnimationUpdate(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // End also fires when the animation is cancelled, so the frame still lands exactly on the
        // target.
        rect.set(to);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
