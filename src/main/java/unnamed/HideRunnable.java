/*
 * The animator is kept on the SnackBar, replacing any earlier one there. Starting from the current
 * translationY lets a partly shown bar slide on from where it is instead of jumping.
 */
package unnamed;

import android.animation.ObjectAnimator;

import com.syravex.vision.shared.views.SnackBar;

/**
 * Slides a SnackBar out of view (down by its height) over 200 ms.
 */
public final class HideRunnable implements Runnable {

    public final SnackBar snackBar;
    public final int kind;

    public HideRunnable(SnackBar snackBar, int kind) {
        this.snackBar = snackBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        snackBar.animator = ObjectAnimator.ofFloat(snackBar, "translationY", snackBar.getTranslationY(), snackBar.getHeight());
        snackBar.animator.setDuration(200L);
        snackBar.animator.start();
    }
}
