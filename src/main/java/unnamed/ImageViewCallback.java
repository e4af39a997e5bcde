package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a loaded image into the new-app page's logo (kind 0) or picture (kind 1); a failed load
 * leaves the view as it is.
 */
public final class ImageViewCallback {
    public final ImageView view;
    public final int kind;

    public ImageViewCallback(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onImageLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
