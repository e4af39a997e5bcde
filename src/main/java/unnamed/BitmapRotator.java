package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a picture for a second decoding attempt.
 */
public final class BitmapRotator {

    /**
     * The picture turned clockwise by degrees, or null when there is no memory for the copy.
     */
    public static Bitmap rotate(Bitmap image, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        try {
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Logger2.printError(e);
            return null;
        }
    }
}
