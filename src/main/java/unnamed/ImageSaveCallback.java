package unnamed;

import android.net.Uri;

/**
 * The share path's name for SaveResultTask.
 */
public final class ImageSaveCallback extends SaveResultTask {
    public ImageSaveCallback(ImageSaveThread thread, Uri uri, int kind) {
        super(thread, uri, kind);
    }
}
