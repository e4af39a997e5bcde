/*
 * Checks the app's first and later starts, and the main screen with and without the camera
 * permission, under Robolectric. The first test reads the preferences Qr2App writes on start and
 * simulates an upgrade by rerunning onCreate. It then drives the camera lifecycle through pause,
 * resume and destroy, and opens each menu target. The second test follows the permission requests
 * with codes 31 (camera), 43 (pictures) and 11 (gallery pick) through their results. Both poll
 * background work with waitFor, and the @After hook clears the shared database handle between
 * tests.
 */
package com.galdelia.qrcode.barcode.reader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorListActivity;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.ScanSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: Qr2App from the manifest, then the launcher screen with and without the camera. */
@RunWith(RobolectricTestRunner.class)
public class Qr2AppTest {

    /** The database is a static that would outlive this test's app: the next test's app opens its own. */
    @After
    public void dropDatabase() {
        Qr2AppDatabase.instance = null;
    }

    /**
     * COUNT(*) always returns exactly one row, so moveToFirst succeeds even on an empty table;
     * try-with-resources closes the cursor.
     */
    private static int countries() {
        try (Cursor c = Qr2AppDatabase.instance.getDatabase().database.rawQuery("SELECT COUNT(*) FROM BarcodeCountry", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Gives the shadow camera system one back-facing camera at id 0, so the main screen's camera
     * code has a device to open.
     */
    private static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void appStartsAndMainScreenOpensWithCamera() throws Exception {
        // The application Robolectric built from the manifest must be the one Qr2App stores in its
        // static field.
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        assertSame(app, Qr2App.instance);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        SharedPreferences migration = app.getSharedPreferences("app_data_migration", 0);
        SharedPreferences ads = app.getSharedPreferences("ad_settings", 0);
        // The defaults "" and -1 are chosen so that a missing key makes the next assertions fail.
        String crashId = prefs.getString("KEY_CRASH_REPORT_ID", "");
        long installed = migration.getLong("installation_date", -1);
        assertFalse(crashId.isEmpty());
        assertTrue(installed > 0);
        // After a start, last_app_version holds the installed package's versionCode.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode,
                migration.getInt("last_app_version", -1));
        // first install: a new user
        assertEquals(1, app.versionInfo.migrationType);
        // The default true means the assertion passes only if start-up wrote false.
        assertFalse(ads.getBoolean("OLD_USER_BEFORE_AD", true));
        assertEquals(5, Qr2AppDatabase.instance.getDatabase().database.getVersion());
        // The country table fills in the background, so the test polls until at least one row
        // exists.
        waitFor(() -> countries() > 0);

        // a later start after an upgrade from an old version keeps the id, the date and the old-user flag
        migration.edit().putInt("last_app_version", 1100).commit();
        // commit() writes at once, so this second onCreate on the same app reads 1100 as the last
        // version and reports migrationType 2.
        app.onCreate();
        assertEquals(2, app.versionInfo.migrationType);
        assertEquals(crashId, prefs.getString("KEY_CRASH_REPORT_ID", ""));
        assertEquals(installed, app.versionInfo.installationDate);
        assertFalse(ads.getBoolean("OLD_USER_BEFORE_AD", true));

        // The permission and camera are set up before the activity is built, because setup() runs
        // onCreate and onResume, which decide between the camera and the permission view.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        addBackCamera();
        ActivityController<Qr2MainActivity> controller = Robolectric.buildActivity(Qr2MainActivity.class).setup();
        Qr2MainActivity main = controller.get();
        // The preview is set up asynchronously, so the test waits for it before checking that the
        // shadow camera is previewing.
        waitFor(() -> main.cameraController.preview != null);
        assertTrue(shadowOf(main.cameraController.camera).isPreviewing());
        assertNotNull(main.cropper);
        assertEquals(View.VISIBLE, main.cropper.getVisibility());
        // With the permission held, no permission view is created and the initial container stays
        // hidden.
        assertNull(main.permissionView);
        assertEquals(View.GONE, main.initialViewContainer.getVisibility());
        assertTrue(main.findViewById(R.id.btnGallery).isEnabled());
        assertTrue(main.batchIcon.isEnabled());
        assertFalse(main.batchIcon.isSelected());

        // the menu's buttons open their screens
        ShadowActivity shadow = shadowOf(main);
        // Matched by index with buttons: history, create, settings.
        Class<?>[] targets = {Qr2HistoryActivity.class, Qr2GeneratorListActivity.class, Qr2SettingsActivity.class};
        TextView[] buttons = {main.menuHelper.historyButton, main.menuHelper.createButton,
                main.menuHelper.settingsButton};
        for (int i = 0; i < 3; i++) {
            assertTrue(buttons[i].isEnabled());
            // performClick returns true only when a click listener is attached.
            assertTrue(buttons[i].performClick());
            Intent next = shadow.getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // Each started intent is built into its activity to show that the target screen stays
            // open after setup.
            Activity opened = Robolectric.buildActivity(targets[i].asSubclass(Activity.class), next).setup().get();
            assertFalse(opened.isFinishing());
        }

        // leaving stops and releases the camera; coming back opens it again
        Camera first = main.cameraController.camera;
        // The preview is cleared during pause, but the camera is released asynchronously, so
        // release is awaited.
        controller.pause();
        assertNull(main.cameraController.preview);
        waitFor(() -> shadowOf(first).isReleased());
        controller.resume();
        waitFor(() -> main.cameraController.preview != null);
        assertTrue(main.cameraController.camera != first && shadowOf(main.cameraController.camera).isPreviewing());
        assertTrue(main.multiDetector.running);
        // closing the screen ends the detector threads
        controller.pause().stop().destroy();
        waitFor(() -> !main.multiDetector.alwaysUpDetector.isAlive() && !main.multiDetector.detectors[0].isAlive());
    }

    @Test
    public void withoutCameraPermissionThePermissionViewAsks() throws Exception {
        addBackCamera();
        ActivityController<Qr2MainActivity> controller = Robolectric.buildActivity(Qr2MainActivity.class).setup();
        Qr2MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.permissionView);
        assertEquals(View.VISIBLE, main.initialViewContainer.getVisibility());
        assertNull(main.cameraController.cameraThread);
        assertFalse(main.menuHelper.historyButton.isEnabled());
        // Menu controls stay disabled while the permission view is up.
        assertFalse(main.menuView.container.isEnabled());

        // the camera button asks for the camera; a denial explains, a grant starts the camera once the system's
        // permission dialog has gone (pause, resume)
        assertTrue(main.permissionView.findViewById(R.id.btnScanCamera).performClick());
        // The camera button requests the permission with request code 31.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(31, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED; a denial must produce an explanatory alert, which is dismissed
        // before the next step.
        main.onRequestPermissionsResult(31, request.requestedPermissions, new int[] {-1});
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The shadow grant comes first, and the result is delivered between pause and resume, as
        // when the system permission dialog covers the screen; the camera starts on resume.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause();
        main.onRequestPermissionsResult(31, request.requestedPermissions, new int[] {0});
        controller.resume();
        waitFor(() -> main.cameraController.preview != null);
        assertNull(main.permissionView);
        assertTrue(main.menuHelper.historyButton.isEnabled());

        // the gallery button asks for the pictures, then picks one and scans it
        controller.pause();
        // Denying again makes the permission view come back on resume, with its gallery button.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        controller.resume();
        assertTrue(main.permissionView.findViewById(R.id.btnScanGallery).performClick());
        request = shadowOf(main).getLastRequestedPermission();
        // The gallery button requests the pictures with code 43; every requested permission is
        // granted before the result is sent.
        assertEquals(43, request.requestCode);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(43, request.requestedPermissions, new int[] {0});
        // A granted result opens an ACTION_PICK chooser with request code 11.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(11, pick.requestCode);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picked Uri is sent back as the pick result and must be forwarded unchanged to a
        // process_image intent.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("process_image", scan.getAction());
        assertEquals(picture, scan.getData());
    }
}
