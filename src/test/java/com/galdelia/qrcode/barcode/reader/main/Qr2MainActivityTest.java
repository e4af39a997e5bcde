/*
 * Robolectric tests that drive Qr2MainActivity through a shadow camera. Each test registers a
 * camera with a chosen facing, builds the activity, then feeds hand-built NV21 preview frames
 * holding ZXing-encoded codes into the app's preview callback. The helpers wait for the detector
 * threads to finish and poll the app database's Barcode table to see what was saved. Assertions
 * then look up fragments by tag and inspect views, toasts, the clipboard, tones, vibration and
 * started intents. The database singleton is cleared after every test, and the exit-dialog test
 * resets the AppServices session fields it depends on.
 */
package com.galdelia.qrcode.barcode.reader.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

import unnamed.AppServices;
import unnamed.BatchController;
import unnamed.EventLogger;
import unnamed.ExitDialog;
import unnamed.LaserScanner;
import unnamed.MultiDetector;
import unnamed.RatingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.ScanSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Scanning with the camera: preview frames holding real codes go through the app's detection. */
@RunWith(RobolectricTestRunner.class)
public class Qr2MainActivityTest {
    /**
     * The test application context, set in setUp before any activity is built.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before startMain builds the activity, so each test's activity runs with the
        // camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The database is a static that would outlive this test's app: the next test's app opens its own. */
    @After
    public void dropDatabase() {
        Qr2AppDatabase.instance = null;
    }

    /**
     * Registers a single camera with id 0 and the given facing, then runs the activity through
     * setup; for a back camera it blocks until the controller's preview exists, so callers can
     * push frames at once. A front camera gets no wait because that case expects the error dialog
     * instead.
     */
    private static ActivityController<Qr2MainActivity> startMain(int facing) throws InterruptedException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(0, info);
        ActivityController<Qr2MainActivity> controller = Robolectric.buildActivity(Qr2MainActivity.class).setup();
        Qr2MainActivity main = controller.get();
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            waitFor(() -> main.cameraController.preview != null);
        }
        return controller;
    }

    /** A preview frame (NV21) of the open camera with the code drawn black on white in its middle. */
    private static void showToCamera(Qr2MainActivity main, BitMatrix code) {
        // Centres the code: a 200x200 matrix in a 640x480 preview would start at left 220, top
        // 140.
        Camera.Size size = main.previewView.previewSize;
        showToCamera(main, code, (size.width - code.getWidth()) / 2, (size.height - code.getHeight()) / 2);
    }

    private static void showToCamera(Qr2MainActivity main, BitMatrix code, int left, int top) {
        Camera.Size size = main.previewView.previewSize;
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter resolution
        // per channel, so it holds width*height*3/2 bytes; a 640x480 frame is 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Luma 255 makes every pixel white before the code's dark modules are drawn.
        Arrays.fill(frame, (byte) 255);
        // Chroma 128 is neutral, so the frame is greyscale rather than tinted.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only luma bytes are written and there is no bounds check, so the code must fit:
                // left plus its width must not exceed the preview width, and top plus its height
                // must not exceed the preview height. Otherwise the write spills into the chroma
                // plane or past the array.
                if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
            }
        }
        // Hands the frame to whatever preview callback the app registered on the shadow camera.
        shadowOf(main.cameraController.camera).invokePreviewCallback(frame);
    }

    /** Waits until the detector threads are done with the frames given to them and their results are handled. */
    private static void settle(Qr2MainActivity main) throws InterruptedException {
        MultiDetector detector = main.multiDetector;
        // Polls until neither the always-up detector nor any entry of detectors reports closed.
        waitFor(() -> !detector.alwaysUpDetector.closed && Arrays.stream(detector.detectors).noneMatch(t -> t.closed));
    }

    /** Texts are fixed: ZXing without TRY_HARDER misses about one generated code in 400, so random ones made runs flaky. */
    private static BitMatrix qr(String text) throws Exception {
        // The 200 by 200 are the pixel sizes of the matrix, which is small enough to be drawn into
        // the preview frame.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
    }

    private static String historyCountry(String raw) {
        // The cursor is closed by try-with-resources even when no row matches.
        try (Cursor c = Qr2AppDatabase.instance.getDatabase().database.rawQuery(
                "SELECT country FROM Barcode WHERE rawValue = ?", new String[] {raw})) {
            // Returns Java null when no row exists, and the string "null" when a row exists with a
            // null country, so callers can tell "saved without a country" from "not saved".
            return c.moveToFirst() ? String.valueOf(c.getString(0)) : null;
        }
    }

    private static Fragment detail(Activity main) {
        return main.getFragmentManager().findFragmentByTag("detail");
    }

    @Test
    public void singleScanIsShownSavedAndTheCameraRestarts() throws Exception {
        // commit() writes synchronously, so the activity built next already reads these flags.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("AUTO_OPEN_URL", true)
                .putBoolean("COPY_CLIPBOARD", true).putBoolean("BEEP", true).commit();
        ActivityController<Qr2MainActivity> controller = startMain(Camera.CameraInfo.CAMERA_FACING_BACK);
        Qr2MainActivity main = controller.get();
        String url = "https://example.com/scan";
        // only the part of the frame inside the cropper's rectangle is searched
        Rect rect = main.getDetectionRect();
        // A 200-wide code at left 0 covers x 0 to 199, which lies wholly left of this rectangle,
        // so the first frame must not open a detail.
        assertTrue(rect.left > 200);
        showToCamera(main, qr(url), 0, 140);
        settle(main);
        assertNull(detail(main));
        showToCamera(main, qr(url));
        waitFor(() -> detail(main) != null);
        // A single graphic is drawn over the preview for the one code found.
        assertEquals(1, main.overlayView.graphics.size());

        View view = detail(main).getView();
        assertEquals(View.VISIBLE, main.detailContainer.getVisibility());
        assertEquals(url, ((TextView) view.findViewById(R.id.tvContent)).getText().toString());
        ViewGroup actions = view.findViewById(R.id.llActions);
        assertEquals(app.getString(R.string.detail_action_open), ((TextView) actions.getChildAt(0)).getText().toString());
        assertNull("the camera stops", main.cameraController.camera);
        // AUTO_OPEN_URL opens the link in the in-app browser, COPY_CLIPBOARD copies it, BEEP and VIBRATE signal it
        assertNotNull(main.getFragmentManager().findFragmentByTag("browser"));
        assertEquals(url, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // A URL has no country, so the saved row's null country comes back as the string "null".
        waitFor(() -> "null".equals(historyCountry(url)));
        // the camera stays off while the detail is shown
        controller.pause().resume();
        // Pausing and resuming with the detail still open must not start a new camera thread.
        assertNull(main.cameraController.cameraThread);

        // closing the detail restarts the camera; an EAN-13 must be seen in two frames and is saved with its country
        assertTrue(view.findViewById(R.id.ivClose).performClick());
        assertNull(detail(main));
        waitFor(() -> main.cameraController.preview != null);
        String ean = "4006381333931";
        // Drawn 300 pixels wide by 120 high and centred by the two-argument showToCamera.
        BitMatrix barcode = new EAN13Writer().encode(ean, BarcodeFormat.EAN_13, 300, 120);
        showToCamera(main, barcode);
        settle(main);
        // After the first frame the EAN-13 is only remembered in seenFrames; no detail opens until
        // the second frame confirms it.
        assertTrue(main.multiDetector.seenFrames.contains(ean));
        assertNull(detail(main));
        showToCamera(main, barcode);
        waitFor(() -> detail(main) != null);
        assertEquals(ean, ((TextView) detail(main).getView().findViewById(R.id.tvContent)).getText().toString());
        // Unlike the URL, this code is saved with a country, and the test expects Germany.
        waitFor(() -> "Germany".equals(historyCountry(ean)));

        // back closes the in-app browser first, then the detail, and the camera restarts
        main.onBackPressed();
        // Runs the posted fragment work so the browser fragment is really gone before the detail
        // is checked.
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("browser"));
        assertNotNull(detail(main));
        main.onBackPressed();
        assertNull(detail(main));
        waitFor(() -> main.cameraController.preview != null);
    }

    /** Shows the batch-mode main screen the codes one after the other, then opens the batch result with its button. */
    private static IntentForResult scanBatch(Qr2MainActivity main, String... codes) throws Exception {
        // The cast assumes the activity is already in batch mode, as it is after startBatch.
        BatchController batch = (BatchController) main.currentMode;
        for (int i = 0; i < codes.length; i++) {
            // Each frame waits for the detectors to be idle first, so a new frame is not handed
            // over while the previous one is still being decoded.
            settle(main);
            showToCamera(main, qr(codes[i]));
            // A copy that the lambda can capture, since i changes on each pass.
            int count = i + 1;
            // Waits until this code has been added, which yields exactly one result per code
            // shown.
            waitFor(() -> batch.results.size() == count);
        }
        assertTrue(batch.resultButton.performClick());
        // Returns the intent that the result button started, together with its request code.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The main screen started in batch mode (KEY_BATCH_MODE_AT_STARTUP). */
    private static Qr2MainActivity startBatch() throws Exception {
        // Must be committed before startMain, since the mode is chosen when the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("KEY_BATCH_MODE_AT_STARTUP", true).commit();
        return startMain(Camera.CameraInfo.CAMERA_FACING_BACK).get();
    }

    @Test
    public void batchModeCollectsCodesWhileTheCameraRuns() throws Exception {
        Qr2MainActivity main = startBatch();
        assertTrue(main.currentMode instanceof BatchController);
        assertTrue(main.batchIcon.isSelected());
        // back leaves batch mode, the batch button enters it again
        main.onBackPressed();
        assertFalse(main.currentMode instanceof BatchController);
        assertFalse(main.batchIcon.isSelected());
        // Outside batch mode the cropper has no scan line.
        assertNull(main.cropper.scanner);
        assertTrue(main.batchIcon.performClick());
        assertEquals(app.getString(R.string.batch_mode_enabled), ShadowToast.getTextOfLatestToast());
        // Lets the posted work that starts the scan line run before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue("batch mode's scan line runs", main.cropper.scanner instanceof LaserScanner);
        // a corner drag that a parent takes over (cancel) brings the scan line back
        Rect frame = main.cropper.framingRect;
        // A press on the framing rectangle's bottom-right corner starts a corner drag, which stops
        // the scan line.
        main.cropper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame.right, frame.bottom, 0));
        assertNull(main.cropper.scanner);
        main.cropper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, frame.right, frame.bottom, 0));
        assertTrue(main.cropper.scanner instanceof LaserScanner);
        BatchController batch = (BatchController) main.currentMode;
        // With nothing collected yet, the result button cannot open the result screen.
        assertFalse(batch.resultButton.isEnabled());

        String text = "batch text";
        String wifi = "WIFI:S:Net;T:WPA;P:secret;;";
        IntentForResult opened = scanBatch(main, text, wifi);
        assertNull(detail(main));
        assertTrue("the camera keeps running", main.multiDetector.running && main.cameraController.camera != null);
        assertEquals(app.getResources().getQuantityString(R.plurals.batch_code_count, 2, 2), batch.countView.getText().toString());
        // The request code the batch result screen is started with, which the test later uses to
        // hand back a result.
        assertEquals(111, opened.requestCode);
        assertEquals(Qr2BatchResultActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(Arrays.asList(text, wifi), opened.intent.getStringArrayListExtra("ARG_BARCODE_LIST"));
        // both were saved to the history as they were found; with HISTORY_ENABLED off a code is only collected
        waitFor(() -> historyCountry(text) != null && historyCountry(wifi) != null);
        // Turned off while the activity is running, so it affects only codes found from now on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("HISTORY_ENABLED", false).commit();
        String unsaved = "unsaved text";
        settle(main);
        showToCamera(main, qr(unsaved));
        waitFor(() -> batch.results.size() == 3);
        // There is no event to wait for when nothing is saved, so a fixed pause gives a save time
        // to happen before absence is asserted.
        Thread.sleep(300);
        assertNull(historyCountry(unsaved));
    }

    @Test
    public void batchResultScreenListsSharesAndRemovesCodes() throws Exception {
        Qr2MainActivity main = startBatch();
        String text = "listed text";
        String wifi = "WIFI:S:Home;T:WPA;P:secret;;";
        IntentForResult opened = scanBatch(main, text, wifi);
        waitFor(() -> historyCountry(text) != null && historyCountry(wifi) != null);
        // Builds the result screen from the exact intent the main screen started, as the system
        // would.
        Qr2BatchResultActivity screen = Robolectric.buildActivity(Qr2BatchResultActivity.class, opened.intent).setup().get();
        waitFor(() -> screen.adapter.getCount() == 2);
        assertEquals(app.getString(R.string.code_count_format, 2), screen.titleView.getText().toString());
        // The screen opens with its default adapter, not the text one.
        assertSame(screen.adapter, screen.recyclerView.getAdapter());

        // text mode lists the codes' texts, the newest first
        assertTrue(screen.switchModeView.performClick());
        assertSame(screen.textAdapter, screen.recyclerView.getAdapter());
        // Passing a null convertView makes the adapter inflate fresh rows, which stay usable after
        // the list changes.
        View[] rows = {screen.textAdapter.getView(0, null, screen.recyclerView), screen.textAdapter.getView(1, null, screen.recyclerView)};
        // The Wi-Fi code was scanned last, so it is row 0. Its row starts with the network name
        // rather than the raw WIFI: string, so rows show parsed content.
        assertTrue(((TextView) rows[0].findViewById(R.id.tvContent)).getText().toString().startsWith("Home"));
        assertEquals(text, ((TextView) rows[1].findViewById(R.id.tvContent)).getText().toString());

        assertTrue(screen.findViewById(R.id.ivShare).performClick());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text keeps scan order, oldest first, joined by newlines, unlike the
        // newest-first list.
        assertEquals(text + "\n" + wifi, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // the Wi-Fi code's detail removes it from the list
        assertTrue(rows[0].performClick());
        ShadowLooper.idleMainLooper();
        View delete = detail(screen).getView().findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertTrue(delete.performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.adapter.getCount());
        assertEquals(app.getString(R.string.code_count_format, 1), screen.titleView.getText().toString());

        // leaving (the toolbar's up; Robolectric's back skips the screen's finish()) returns the kept codes,
        // and the main screen drops the removed one
        assertTrue(screen.onNavigateUp());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Arrays.asList(text), result.getStringArrayListExtra("ARG_BARCODE_LIST"));
        // Delivers the result back to the main screen under the original request.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, result);
        BatchController batch = (BatchController) main.currentMode;
        assertEquals(1, batch.results.size());
        assertEquals(app.getResources().getQuantityString(R.plurals.batch_code_count, 1, 1), batch.countView.getText().toString());
        // The removed code is also dropped from the detector's pending frames, so it is not
        // treated as still in progress.
        assertFalse(main.multiDetector.pendingFrames.contains(wifi));
    }

    @Test
    public void backOffersTheExitDialogWithoutAResultAndTheRatingAfterOne() throws Exception {
        // a fresh session: nothing scanned, no other screen seen
        AppServices session = AppServices.get();
        // The session is a shared object that may carry state from earlier tests, so the flags
        // this test depends on are reset.
        session.hasScanResult = false;
        // visited is private, so reflection is used to reach and clear it.
        Field visited = EventLogger.class.getDeclaredField("visited");
        visited.setAccessible(true);
        ((Set<?>) visited.get(session.screenTracker)).clear();

        Qr2MainActivity main = startMain(Camera.CameraInfo.CAMERA_FACING_BACK).get();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // With no scan result, the first back press opens the exit dialog, a second closes it
        // without finishing, and a third opens it again.
        assertNotNull(main.getFragmentManager().findFragmentByTag("exit_no_result"));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("exit_no_result"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        ExitDialog exit = (ExitDialog) main.getFragmentManager().findFragmentByTag("exit_no_result");
        ((AlertDialog) exit.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());

        // after a result: back closes the detail, then the rating dialog comes once, and closing it leaves
        Qr2MainActivity again = startMain(Camera.CameraInfo.CAMERA_FACING_BACK).get();
        showToCamera(again, qr("rate me"));
        waitFor(() -> detail(again) != null);
        again.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(detail(again));
        // Once the detail is gone, this back press shows the rating dialog instead of finishing.
        again.onBackPressed();
        ShadowLooper.idleMainLooper();
        RatingDialog rating = (RatingDialog) again.getFragmentManager().findFragmentByTag("rating");
        assertNotNull(rating);
        assertFalse(again.isFinishing());
        rating.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        // handleBack returning false means the activity does not take the back press itself, so
        // the rating dialog is not shown again.
        assertFalse("not again within 45 days", again.handleBack());
    }

    @Test
    public void noBackCameraShowsTheCameraError() throws Exception {
        // Only a front-facing camera is registered, so no back camera is available and startMain
        // does not wait for a preview.
        Qr2MainActivity main = startMain(Camera.CameraInfo.CAMERA_FACING_FRONT).get();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.error_camera), shadowOf(dialog).getMessage().toString());
        // Confirming the camera error finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}
