package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves a code image to the gallery (ActionRunnable kind 1 does the work).
 */
public final class SaveImageRunnable implements Runnable {
    public final ActionRunnable action;

    public SaveImageRunnable(ImageSaveThread thread, Context context, Bitmap bitmap, String title, int kind) {
        this.action = new ActionRunnable(thread, context, bitmap, title, kind);
    }

    @Override
    public void run() {
        action.run();
    }
}
