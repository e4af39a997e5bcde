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
        SnackBar bar = snackBar;
        bar.animator = ObjectAnimator.ofFloat(bar, "translationY", bar.getTranslationY(), bar.getHeight());
        bar.animator.setDuration(200L);
        bar.animator.start();
    }
}
