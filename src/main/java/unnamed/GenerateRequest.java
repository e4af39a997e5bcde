package unnamed;

import android.graphics.Bitmap;

import com.syravex.vision.barcode.qrgenerator.view.QrImageView;

import java.util.concurrent.Callable;

/**
 * Draws one code off the main thread: the bitmap, or an error when the content can't be encoded
 * in that format.
 */
public final class GenerateRequest implements Callable<Bitmap> {
    public final BarcodeFormat2 format;
    public final String content;
    public final int width;
    public final float ratio;

    public GenerateRequest(BarcodeFormat2 format, String content, int width, float ratio) {
        this.format = format;
        this.content = content;
        this.width = width;
        this.ratio = ratio;
    }

    @Override
    public Bitmap call() {
        Bitmap bitmap = QrImageView.generateBitmap(format, content, width, ratio);
        if (bitmap == null) {
            throw new IllegalArgumentException("Can't encode as " + format + ": " + content);
        }
        return bitmap;
    }
}
