package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.gallerydetection.Qr2ImageDetectionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * The image scan screen's permission outcomes. Kinds 0 (already granted) and 1 (just granted):
 * scan the image once: off the main thread it is read (downsampled to at most MAX_SIDE pixels a
 * side) and decoded, each code found is saved to history (ScanResultStep 1 and 0); the list or the
 * empty view then shows (ScanResultStep 2, or the error step). Kind 2 (refused): the screen closes.
 */
public final class ActivityAction implements Runnable {

    static final int MAX_SIDE = 2048;

    public final Qr2ImageDetectionActivity activity;
    public final int kind;

    public ActivityAction(Qr2ImageDetectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            activity.finish();
            return;
        }
        if (activity.isFinishing() || !activity.lock.tryLock()) {
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.noDataView.setVisibility(View.GONE);
        Uri uri = activity.imageUri;
        Source bitmap = new ResultOperator((Callable) () -> loadBitmap(uri), 2);
        Source results = new ResultOperator(bitmap, new ScanResultStep(activity, 1), 1);
        Stream delivered = new Stream(results.subscribeOn(Schedulers.io), AppSchedulers.get(), 0);
        ResultObserver onResults = new ResultObserver(delivered, new ScanResultStep(activity, 2), 1);
        ResultObserver onError = new ResultObserver(onResults, new ScanResultStep(activity, 3), 0);
        activity.disposables.add(new ScanResultFilter(new ScanResultFilter(onError, 2), 3).subscribe());
    }

    private Bitmap loadBitmap(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        return bitmap;
    }
}
