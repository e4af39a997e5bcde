package unnamed;

import android.net.Uri;

/**
 * Hands a saved (kind 0) or cached-for-sharing (kind 1) image's uri to the thread's listener, if
 * the result screen is still there to take it.
 */
public class SaveResultTask implements Runnable {
    public final ImageSaveThread thread;
    public final Uri uri;
    public final int kind;

    public SaveResultTask(ImageSaveThread thread, Uri uri, int kind) {
        this.thread = thread;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SaveImageListener listener = thread.listener;
        if (listener != null) {
            listener.onImageSaved(uri);
        }
    }
}
