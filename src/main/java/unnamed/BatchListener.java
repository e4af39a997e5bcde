package unnamed;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

/**
 * Batch mode's link to the main screen: it signals each new code.
 */
public final class BatchListener {
    public final Qr2MainActivity activity;

    public BatchListener(Qr2MainActivity activity) {
        this.activity = activity;
    }

    public void onCodeAdded() {
        activity.cameraSession.onCodeFound();
    }
}
