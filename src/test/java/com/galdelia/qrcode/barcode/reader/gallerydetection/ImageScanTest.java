/*
 * Runs gallery and share flows end to end against the image scan screen, using images that
 * CodeImages draws with ZXing and serves at content Uris. pick answers the main screen's pending
 * gallery request and returns the process_image intent it then starts, which CodeImages.scan runs
 * until a result shows. The tests check a found code listed, stored with its country and opened in
 * the detail fragment. They also check the no-data view for blank or unreadable images, screens
 * that finish on unusable intents, and the shared-image path through the settings screen after a
 * denial.
 */
package com.galdelia.qrcode.barcode.reader.gallerydetection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning an image picked in the gallery from the main screen, or shared by another app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScanTest {

    /**
     * Robolectric builds a fresh application for each test, and this field is set on each new test
     * instance.
     */
    private final Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();

    /** The gallery pick the main screen fired, answered with image: the scan screen's intent. */
    private static Intent pick(Qr2MainActivity main, Uri image) {
        // Takes the queued pick, so it must follow the gallery permission grant that fires it; the
        // result it sends makes the main screen start the scan screen.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(Qr2ImageDetectionActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("process_image", scan.getAction());
        assertEquals(image, scan.getData());
        return scan;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCodeIsListedSavedWithItsCountryAndOpens() throws Exception {
        // The camera permission and a back camera make the main screen show its camera layout,
        // where btnGallery lives.
        shadowOf(app).grantPermissions(CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Qr2MainActivity main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        main.findViewById(R.id.btnGallery).performClick();
        // From the camera layout, the gallery button asks only for READ_MEDIA_IMAGES, with request
        // code 43.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(43, asked.requestCode);
        assertArrayEquals(new String[] {READ_MEDIA_IMAGES}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        main.onRequestPermissionsResult(43, asked.requestedPermissions, new int[] {PERMISSION_GRANTED});

        Uri image = CodeImages.serve("ean", CodeImages.code("4006381333931", BarcodeFormat.EAN_13, 600, 200));
        Qr2ImageDetectionActivity screen = CodeImages.scan(pick(main, image));
        ListView list = screen.findViewById(R.id.recyclerView);
        // The image holds one symbol, so exactly one row is listed and the no-data view stays
        // hidden.
        assertEquals(1, list.getCount());
        assertEquals(View.GONE, screen.noDataView.getVisibility());
        assertEquals("4006381333931", text(list.getChildAt(0), R.id.tvContent));
        // The app's own database (its instance outlives one test's data directory).
        SQLiteDatabase db = ((SQLiteOpenHelper) Qr2AppDatabase.instance.openHelper).getReadableDatabase();
        // The scan writes a row for the code, and its country column is asserted to be filled from
        // the code.
        try (Cursor row = db.rawQuery("SELECT country FROM Barcode WHERE rawValue = '4006381333931'", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Germany", row.getString(0));
        }

        // The row click adds the detail fragment; draining the looper runs that transaction before
        // the view is read.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        View detail = screen.findViewById(R.id.detailFragmentContainer);
        assertEquals("4006381333931", text(detail, R.id.tvContent));
        // Closing removes the fragment tagged "detail" and leaves the list and its single row as
        // they were.
        detail.findViewById(R.id.ivClose).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.getFragmentManager().findFragmentByTag("detail"));
        assertEquals(1, list.getCount());
    }

    @Test
    public void noCodeOrNoImageShowsNoDataAndOtherIntentsClose() throws Exception {
        // No camera permission: the main screen shows its permission view, with its own gallery button.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        Qr2MainActivity main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        main.findViewById(R.id.btnScanGallery).performClick();
        // A plain white 300x300 PNG decodes fine but holds no code.
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(0xFFFFFFFF);
        Uri blank = CodeImages.serve("blank", white);
        // Three bytes that are not an image, so decoding fails instead of finding no code.
        Uri junk = Uri.parse("content://test.images/junk.png");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(junk, () -> new ByteArrayInputStream(new byte[] {1, 2, 3}));

        // The blank image arrives through the gallery pick and the junk image through a direct
        // process_image intent; both must end on the no-data view with zero rows.
        for (Intent intent : new Intent[] {pick(main, blank), new Intent("process_image", junk)}) {
            Qr2ImageDetectionActivity screen = CodeImages.scan(intent);
            assertEquals(View.VISIBLE, screen.noDataView.getVisibility());
            assertEquals(0, ((ListView) screen.findViewById(R.id.recyclerView)).getCount());
        }
        // ACTION_VIEW, a SEND with no stream and process_image with no data are each expected to
        // finish the screen during setup; other.toString() names the failing intent.
        for (Intent other : new Intent[] {new Intent(Intent.ACTION_VIEW, blank),
                new Intent(Intent.ACTION_SEND).setType("image/png"), new Intent("process_image")}) {
            assertTrue(other.toString(), Robolectric.buildActivity(Qr2ImageDetectionActivity.class, other).setup().get().isFinishing());
        }
    }

    @Test
    public void sharedImageScansOnceThePermissionIsAllowedInSettings() throws Exception {
        Uri image = CodeImages.serve("qr", CodeImages.code("Shared by another app", BarcodeFormat.QR_CODE, 300, 300));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        // The component is taken from the manifest activity that resolves an image/png SEND.
        share.setClassName(app, app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        Qr2ImageDetectionActivity screen = Robolectric.buildActivity(Qr2ImageDetectionActivity.class, share).setup().get();
        // Without READ_MEDIA_IMAGES, the share path requests it with code 43.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(43, asked.requestCode);
        // A denial shows a dialog; its positive button leads to the app's settings screen.
        screen.onRequestPermissionsResult(43, asked.requestedPermissions, new int[] {PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric records permission requests as started-for-result intents, so these are
        // skipped until the settings intent is reached.
        while (settings.intent.getAction().equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
            settings = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        // The permission is granted before the cancelled settings result comes back, so the screen
        // finds it held and scans the shared image.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ListView list = screen.findViewById(R.id.recyclerView);
        // The list fills in the background; the layout afterwards creates the row views that
        // getChildAt reads.
        CodeImages.waitFor(() -> list.getCount() == 1);
        CodeImages.layout(screen);
        assertEquals("Shared by another app", text(list.getChildAt(0), R.id.tvContent));

        // Refused again, cancel closes the screen.
        shadowOf(app).denyPermissions(READ_MEDIA_IMAGES);
        // A new screen from the same share intent, with the permission denied again; the negative
        // button must finish it.
        Qr2ImageDetectionActivity refused = Robolectric.buildActivity(Qr2ImageDetectionActivity.class, share).setup().get();
        refused.onRequestPermissionsResult(43, asked.requestedPermissions, new int[] {PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(refused.isFinishing());
    }
}
