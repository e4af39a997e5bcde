package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of SettingsTest and PromptsTest: the app with a back camera, a started screen, a code shown to the camera. */
public final class ScanSupport {
    private ScanSupport() {
    }

    /** The app as a user who allowed the camera finds it; resets the session state a test leaves. */
    public static Qr2App app() {
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        reset();
        return app;
    }

    /** The remote config's defaults and the session's scan result outlive a test in this process. */
    public static void reset() {
        RemoteConfig.getInstance().setDefaults(Collections.emptyMap());
        AppServices.get().hasScanResult = false;
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Builds, to resumed, the screen that the last screen started (checked to be of type). */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Shows the main screen's running camera preview frames holding a QR code of text until its detail opens. */
    public static void scan(Qr2MainActivity main, String text) throws Exception {
        waitFor(() -> main.cameraController.camera != null && main.cropper != null);
        Camera camera = main.cameraController.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 150);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        int left = (size.width - code.getWidth()) / 2, top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) nv21[(top + y) * size.width + left + x] = 0;
            }
        }
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        waitFor(() -> {
            if (main.getFragmentManager().findFragmentByTag("detail") != null) return true;
            if (main.cameraController.camera == camera) shadowOf(camera).invokePreviewCallback(nv21);
            return false;
        });
    }
}
