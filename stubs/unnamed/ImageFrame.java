// Stand-in for ML Kit internals in package unnamed (ML Kit never runs here; compile-only): an input image.
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** An image given to ML Kit: a bitmap, or an NV21 buffer with its size and rotation. */
public final class ImageFrame {
    public final Bitmap bitmap;
    public final ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int rotation;

    public ImageFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.buffer = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = 0;
    }

    public ImageFrame(ByteBuffer buffer, int width, int height, int rotation) {
        this.bitmap = null;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
