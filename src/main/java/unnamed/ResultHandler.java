package unnamed;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

/**
 * The main screen's detector options: ML Kit only when its native library loads (it never does
 * here, so ZXing detects), the application context, the screen's analytics.
 */
public final class ResultHandler extends DetectorOptions {
    public ResultHandler(Qr2MainActivity activity) {
        super(nativeLoaded(), activity.getApplicationContext(), activity.analytics);
    }

    private static boolean nativeLoaded() {
        try {
            System.loadLibrary("barhopper_v3");
            return true;
        } catch (UnsatisfiedLinkError e) {
            Logger2.printError(e);
            return false;
        }
    }
}
