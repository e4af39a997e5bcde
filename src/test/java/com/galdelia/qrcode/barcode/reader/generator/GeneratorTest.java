/*
 * Robolectric tests that drive code creation the way a user does and check the results. Each test
 * opens the create list from the main screen, fills a form, presses Done, and decodes the result
 * screen's image with ZXing to compare it with the expected content. It then polls the database
 * for the new history row. Each step builds the next screen from the intent the previous one
 * started (follow), and idles the main looper between steps so posted work runs. setUp empties the
 * shared database before every test. Gallery serves as the media provider for the gallery-save
 * test.
 */
package com.galdelia.qrcode.barcode.reader.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.ListView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;
import com.syravex.vision.barcode.qrgenerator.QrGeneratorActivity;
import com.syravex.vision.barcode.qrgenerator.QrResultOnlyActivity;
import com.syravex.vision.barcode.qrgenerator.QrResultOnlyNoRatingActivity;
import com.syravex.vision.barcode.qrgenerator.history.presentation.BarcodeGeneratorHistoryActivity;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import unnamed.BarcodeFormat2;
import unnamed.ContentTypeUtil;
import unnamed.ScanResult;

/**
 * Native graphics mode gives bitmaps real pixels, which decode() needs for ZXing to find a code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneratorTest {

    @Before
    public void setUp() throws Exception {
        // the database outlives a test, as it outlives a screen
        inBackground(() -> Qr2AppDatabase.instance.imageDao().deleteAll());
        // The main screen is built in every test through openList, so the camera permission is
        // granted and a back-facing camera is registered at index 0 for whatever it asks of the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /**
     * A condition that may throw, so waitFor can poll database reads such as created(), which
     * throw checked exceptions.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls for up to 10 seconds. The condition is checked before the deadline, so one that holds
     * on its last check still passes. Each round idles the main looper so posted callbacks run,
     * then sleeps 20 ms so background threads can progress.
     */
    static void waitFor(String what, Check done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.ok()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes exactly one
     * startActivity. A second follow on the same screen needs a second start, or it fails on the
     * null check.
     */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // as on a device, the shown window gets the focus
        return Robolectric.buildActivity(expected, next).setup().windowFocusChanged(true).get();
    }

    /** The create list, opened as the user does: main screen, create button. */
    static Qr2GeneratorListActivity openList() {
        // Idling runs the main screen's posted startup work before the create button is clicked.
        Qr2MainActivity main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvCreate).performClick();
        return follow(main, Qr2GeneratorListActivity.class);
    }

    /** Decodes a code image with ZXing, on a white border (a Data Matrix has no quiet zone). */
    static String decode(Bitmap bitmap) throws Exception {
        // Pads the code with a 16-pixel white margin. A 200x200 image becomes 232x232 and is
        // copied in at offset 16*232+16 = 3728 with a stride of 232. If no code is found,
        // MultiFormatReader throws and the test fails.
        int b = 16, w = bitmap.getWidth() + 2 * b, h = bitmap.getHeight() + 2 * b;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.WHITE);
        bitmap.getPixels(pixels, b * w + b, w, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, true);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
    }

    /** Waits for the result screen's code and returns what it decodes to. */
    static String shownCode(Activity host) throws Exception {
        // The result fragment appears before its image is drawn, so the fragment and then the
        // bitmap are each waited for.
        waitFor("result", () -> host.getFragmentManager().findFragmentById(R.id.container) instanceof QrCodeResultFragment);
        QrImageView image = host.findViewById(R.id.qrImageView);
        waitFor("bitmap", () -> image.getBitmap() != null);
        return decode(image.getBitmap());
    }

    /** The created codes' contents, newest first (read off the main thread, as the app does). */
    static List<String> created() throws Exception {
        // Runs the DAO read on a new thread. get() blocks until it ends and rethrows any failure
        // wrapped in an ExecutionException.
        FutureTask<List<String>> read = new FutureTask<>(() -> {
            List<String> values = new ArrayList<>();
            for (ScanResult row : Qr2AppDatabase.instance.imageDao().loadAll()) {
                values.add(row.rawValue);
            }
            return values;
        });
        new Thread(read).start();
        return read.get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * ivRightOption is Done on a form. On the result screen the same id is the rate icon, as
     * shareImageAndRate shows. Idling lets the click's posted work start.
     */
    static void done(Activity a) {
        a.findViewById(R.id.ivRightOption).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachFormBuildsItsContent() throws Exception {
        // Index i ties together rows[i], expected[i], labels[i] and case i of the switch, so the
        // four must keep the same length and order.
        Qr2GeneratorListActivity list = openList();
        int[] rows = {R.id.tvUrl, R.id.tvText, R.id.tvContact, R.id.tvWifi, R.id.tvEvent, R.id.tvPhone, R.id.tvEmail, R.id.tvSms};
        // The expected strings carry each format's escaping. The Wi-Fi SSID "home;net" becomes
        // home\;net and the password "se:cret" becomes se\:cret. The spaces in the mail subject
        // and body become %20.
        String[] expected = {
                "https://example.com",
                "Hello, world",
                "BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nFN:Ann Lee\nTEL:+1 555 0100\nEND:VCARD",
                "WIFI:S:home\\;net;T:WPA;P:se\\:cret;H:false;",
                null,
                "tel:+15550100",
                "mailto:ann@example.com?subject=Hi%20there&body=See%20you",
                "smsto:+15550100:Be there",
        };
        // The result screen's type label must match the string of the list row that opened the
        // form.
        int[] labels = {R.string.url, R.string.text, R.string.contact, R.string.wifi, R.string.event, R.string.phone, R.string.email, R.string.sms};
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(rows[i]).performClick();
            Qr2GeneratorActivity form = follow(list, Qr2GeneratorActivity.class);
            ShadowLooper.idleMainLooper();
            View doneButton = form.findViewById(R.id.ivRightOption);
            // Every form starts with Done disabled.
            assertFalse("Done enabled on an empty form " + i, doneButton.isEnabled());
            switch (i) {
                case 0:
                    type(form, R.id.edtInput, "example");
                    form.findViewById(R.id.tvCom).performClick();
                    form.findViewById(R.id.tvHttps).performClick();
                    break;
                case 1:
                    type(form, R.id.edtText, "Hello, world");
                    break;
                case 2:
                    type(form, R.id.edtPhone, "+1 555 0100");
                    // Each assertion placed before the last field shows which field Done requires,
                    // here the contact's name.
                    assertFalse("contact without a name", doneButton.isEnabled());
                    type(form, R.id.edtName, "Ann Lee");
                    break;
                case 3:
                    type(form, R.id.edtSsid, "home;net");
                    assertFalse("WPA without a password", doneButton.isEnabled());
                    type(form, R.id.edtPassword, "se:cret");
                    break;
                case 4:
                    type(form, R.id.edtTitle, "Team; meeting");
                    type(form, R.id.edtLocation, "Room 1");
                    break;
                case 5:
                    type(form, R.id.edtPhone, "+15550100");
                    break;
                case 6:
                    type(form, R.id.edtSubject, "Hi there");
                    assertFalse("mail without an address", doneButton.isEnabled());
                    type(form, R.id.edtEmail, "ann@example.com");
                    type(form, R.id.edtBody, "See you");
                    break;
                default:
                    type(form, R.id.edtMessage, "Be there");
                    assertFalse("sms without a number", doneButton.isEnabled());
                    type(form, R.id.edtPhone, "+15550100");
                    break;
            }
            assertTrue("Done disabled on a filled form " + i, doneButton.isEnabled());
            done(form);
            String content = shownCode(form);
            // The event entry is null because its DTSTART value follows the current time. Only the
            // fixed start and end are checked, with the semicolon in the title escaped.
            if (expected[i] != null) {
                assertEquals(expected[i], content);
            } else {
                assertTrue(content, content.startsWith("BEGIN:VEVENT\nSUMMARY:Team\\; meeting\nDTSTART:"));
                assertTrue(content, content.endsWith("\nLOCATION:Room 1\nEND:VEVENT"));
            }
            String shown = content;
            // The history row is written asynchronously, so the database is polled until it holds
            // the shown content.
            waitFor("history row", () -> created().contains(shown));
            assertEquals(list.getString(labels[i]), ((TextView) form.findViewById(R.id.tvType)).getText().toString());
            // back returns to the filled form, whose Done works again; back again closes
            form.onBackPressed();
            ShadowLooper.idleMainLooper();
            // The first back only pops the result screen, so the filled form is still open.
            assertFalse(form.isFinishing());
            // Only for the URL form, Done is pressed again to show that the same content is
            // produced a second time.
            if (i == 0) {
                done(form);
                assertEquals(content, shownCode(form));
                form.onBackPressed();
                ShadowLooper.idleMainLooper();
            }
            form.onBackPressed();
            // The second back leaves nothing to pop, so the form finishes.
            assertTrue(form.isFinishing());
        }
    }

    /** Opens a form from the create list, fills the text form and presses Done. */
    static Qr2GeneratorActivity createText(Qr2GeneratorListActivity list, String text) throws Exception {
        // Asserts the decoded image before returning, so callers get a host whose result screen is
        // already drawn.
        list.findViewById(R.id.tvText).performClick();
        Qr2GeneratorActivity form = follow(list, Qr2GeneratorActivity.class);
        type(form, R.id.edtText, text);
        done(form);
        assertEquals(text, shownCode(form));
        return form;
    }

    @Test
    public void clipboardBecomesACode() throws Exception {
        Qr2GeneratorListActivity list = openList();
        // With an empty clipboard, the form opened from the clipboard row shows the no_data toast
        // and finishes itself.
        list.findViewById(R.id.tvClipboard).performClick();
        Qr2GeneratorActivity empty = follow(list, Qr2GeneratorActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(list.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        ClipboardManager clipboard = list.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Clip me 42"));
        // A focus change makes the list re-read the clipboard and append its text to the row
        // label.
        list.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertEquals(list.getString(R.string.contents_from_clipboard) + " - Clip me 42",
                ((TextView) list.findViewById(R.id.tvClipboard)).getText().toString());
        list.findViewById(R.id.tvClipboard).performClick();
        // Built through a controller rather than follow, so the same screen can later be refocused
        // and recreated.
        ActivityController<Qr2GeneratorActivity> controller = Robolectric.buildActivity(Qr2GeneratorActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().windowFocusChanged(true);
        assertEquals("Clip me 42", shownCode(controller.get()));
        waitFor("history row", () -> created().contains("Clip me 42"));
        // focus again, and turned: the clipboard is not read a second time
        controller.get().onWindowFocusChanged(true);
        controller.recreate().windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        Qr2GeneratorActivity host = controller.get();
        // Exactly one back-stack entry means the clipboard result was not pushed again. One back
        // therefore finishes the screen.
        assertEquals(1, host.getFragmentManager().getBackStackEntryCount());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void sharedTextBecomesACode() throws Exception {
        // Resolves the ACTION_SEND text/plain handler the manifest declares in this package. The
        // test demands exactly one and launches it by the resolved activity name.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared words");
        send.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0);
        assertEquals(1, handlers.size());
        send.setClassName(send.getPackage(), handlers.get(0).activityInfo.name);
        ActivityController<Qr2GeneratorActivity> controller = Robolectric.buildActivity(Qr2GeneratorActivity.class, send).setup();
        assertEquals("Shared words", shownCode(controller.get()));
        waitFor("history row", () -> created().contains("Shared words"));
        // turned: back still closes the screen rather than leaving it empty
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreation the result fragment is still in the container, not an empty form.
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.container) instanceof QrCodeResultFragment);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void saveImageToGallery() throws Exception {
        // Registers Gallery under the media store's authority "media", so the app's media inserts
        // and reads reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Qr2GeneratorActivity host = createText(openList(), "Save me");
        host.findViewById(R.id.btnSave).performClick();
        // The save runs in the background, and its toast marks completion.
        waitFor("saved toast", () -> host.getString(R.string.qr_code_saved).equals(ShadowToast.getTextOfLatestToast()));
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        // The viewer intent's data is the URI that Gallery.insert returned, so it keys the values
        // the app inserted.
        ContentValues values = Gallery.rows.get(viewer.getData());
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        assertEquals("Pictures", values.getAsString("relative_path"));
        assertTrue(values.getAsString("_display_name").startsWith("qr_code_"));
        // Reading goes through Gallery.openFile, so this decodes the JPEG bytes the app wrote for
        // that row.
        try (InputStream in = host.getContentResolver().openInputStream(viewer.getData())) {
            assertEquals("Save me", decode(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void shareImageAndRate() throws Exception {
        Qr2GeneratorActivity host = createText(openList(), "Share me");
        host.findViewById(R.id.btnShare).performClick();
        // The share intent is started after background work, so it is peeked until present and
        // then consumed.
        waitFor("share", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority equals the package name, so the URI is served by the app's own provider.
        // It points at the cached JPEG checked on the next line.
        assertEquals(host.getPackageName(), uri.getAuthority());
        assertTrue(new File(host.getCacheDir(), "images/shared_qr_image.jpg").isFile());
        try (InputStream in = host.getContentResolver().openInputStream(uri)) {
            assertEquals("Share me", decode(BitmapFactory.decodeStream(in)));
        }
        // the rate icon opens the store page and goes
        ImageView rate = host.findViewById(R.id.ivRightOption);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains(host.getPackageName()));
        // After one tap the rate icon hides.
        assertEquals(View.GONE, rate.getVisibility());
    }

    /**
     * Runs work on a new thread and waits for it to end. An exception thrown inside work does not
     * reach the caller, because join returns either way.
     */
    static void inBackground(Runnable work) throws Exception {
        Thread t = new Thread(work);
        t.start();
        t.join();
    }

    static int shown(View v) {
        return v.getVisibility();
    }

    @Test
    public void createdCodesList() throws Exception {
        // The note is saved 60 seconds before the Wi-Fi code, so the Wi-Fi code is the newest and
        // fills the recent row. Its display text is the SSID "cafe".
        String wifi = "WIFI:S:cafe;T:WPA;P:pw1;H:false;";
        long now = System.currentTimeMillis();
        inBackground(() -> {
            Qr2AppDatabase.instance.imageDao().save(new ScanResult("Older note", BarcodeFormat2.QR_CODE.code, now - 60000));
            Qr2AppDatabase.instance.imageDao().save(new ScanResult(wifi, BarcodeFormat2.QR_CODE.code, now));
        });
        Qr2GeneratorListActivity list = openList();
        View recentRow = list.findViewById(R.id.llHistory);
        waitFor("recent row", () -> shown(recentRow) == View.VISIBLE);
        assertEquals("cafe", ((TextView) list.findViewById(R.id.tvRecentHistoryContent)).getText().toString());
        // the recent row shows that code again: the content, not its display text
        list.findViewById(R.id.tvRecentHistoryContent).performClick();
        assertEquals(wifi, shownCode(follow(list, Qr2GeneratorResultOnlyActivity.class)));

        list.findViewById(R.id.btnViewAllHistory).performClick();
        BarcodeGeneratorHistoryActivity history = follow(list, BarcodeGeneratorHistoryActivity.class);
        ListView rows = history.findViewById(R.id.list);
        // Both saved rows must be listed before any row view is taken. Row 0 is the newest, the
        // Wi-Fi code.
        waitFor("list", () -> rows.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, shown(history.findViewById(R.id.ivDelete)));
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("cafe", ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
        first.performClick();
        assertEquals(wifi, shownCode(follow(history, Qr2GeneratorResultOnlyActivity.class)));

        // delete mode: a tap deletes the row, from the list and from the database
        history.findViewById(R.id.ivDelete).performClick();
        assertTrue(history.findViewById(R.id.ivDelete).isSelected());
        // In delete mode, tapping row 1 (the older note) deletes it. The wait needs both the
        // adapter and the database to have dropped it.
        rows.getAdapter().getView(1, null, rows).performClick();
        waitFor("one left", () -> rows.getAdapter().getCount() == 1 && created().equals(List.of(wifi)));
        rows.getAdapter().getView(0, null, rows).performClick();
        waitFor("empty", () -> shown(history.findViewById(R.id.noDataView)) == View.VISIBLE);
        assertEquals(View.GONE, shown(rows));
        assertTrue(created().isEmpty());
        // Pausing and resuming makes the list reload its recent row, which hides once no codes
        // remain.
        list.onPause();
        list.onResume();
        waitFor("recent row hidden", () -> shown(recentRow) == View.GONE);
    }

    @Test
    public void resultOnlyShowsAnyFormat() throws Exception {
        // The codes mix two linear formats with two 2D ones, and each value is valid for its
        // format.
        Object[][] codes = {{BarcodeFormat2.QR_CODE, "Plain QR"}, {BarcodeFormat2.EAN_13, "5901234123457"},
                {BarcodeFormat2.CODE_128, "ABC-123"}, {BarcodeFormat2.DATA_MATRIX, "Hello Data Matrix"}};
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        for (Object[] code : codes) {
            BarcodeFormat2 format = (BarcodeFormat2) code[0];
            Qr2GeneratorResultOnlyActivity.launch(caller, (String) code[1], format);
            Activity shownBy = follow(caller, Qr2GeneratorResultOnlyActivity.class);
            assertEquals(code[1], shownCode(shownBy));
            Bitmap image = ((QrImageView) shownBy.findViewById(R.id.qrImageView)).getBitmap();
            // A linear barcode must be more than twice as wide as it is tall, and a 2D code must
            // not be.
            boolean linear = format == BarcodeFormat2.EAN_13 || format == BarcodeFormat2.CODE_128;
            assertEquals(format + " shape", linear, image.getWidth() > 2 * image.getHeight());
            // The type label is compared only for non-QR formats, using ContentTypeUtil's label
            // for the format.
            if (format != BarcodeFormat2.QR_CODE) {
                assertEquals(ContentTypeUtil.labelFor(shownBy, format), ((TextView) shownBy.findViewById(R.id.tvType)).getText().toString());
            }
        }
        // an invalid value for its format: a message, nothing to save or share
        Qr2GeneratorResultOnlyActivity.launch(caller, "not digits", BarcodeFormat2.EAN_13);
        Activity bad = follow(caller, Qr2GeneratorResultOnlyActivity.class);
        View message = bad.findViewById(R.id.tvInvalidFormat);
        waitFor("invalid format", () -> shown(message) == View.VISIBLE);
        // With the invalid-format message shown, save and share are both disabled.
        assertFalse(bad.findViewById(R.id.btnSave).isEnabled());
        assertFalse(bad.findViewById(R.id.btnShare).isEnabled());
    }

    @Test
    public void otherVersionScreens() throws Exception {
        // A plain Activity serves as the caller for the qrgenerator package's screens, which are
        // started through their own static helpers.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // the syravex generator: its text form (type 0) builds and saves a code
        QrGeneratorActivity.start(app, 0);
        QrGeneratorActivity generator = follow(app, QrGeneratorActivity.class);
        type(generator, R.id.edtText, "Other version");
        done(generator);
        assertEquals("Other version", shownCode(generator));
        waitFor("history row", () -> created().contains("Other version"));
        generator.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back from that generator's result returns to its form instead of finishing it.
        assertFalse(generator.isFinishing());
        // its result-only screens, neither offering the rate icon
        QrResultOnlyActivity.start(app, "Result only", BarcodeFormat2.QR_CODE);
        QrResultOnlyActivity resultOnly = follow(app, QrResultOnlyActivity.class);
        assertEquals("Result only", shownCode(resultOnly));
        assertEquals(View.GONE, shown(resultOnly.findViewById(R.id.ivRightOption)));
        // QrResultOnlyNoRatingActivity is built directly from an intent carrying the raw value
        // under "KEY_CODE_RAW_VALUE".
        Intent noRating = new Intent(app, QrResultOnlyNoRatingActivity.class).putExtra("KEY_CODE_RAW_VALUE", "No rating");
        Activity quiet = Robolectric.buildActivity(QrResultOnlyNoRatingActivity.class, noRating).setup().get();
        assertEquals("No rating", shownCode(quiet));
        assertEquals(View.GONE, shown(quiet.findViewById(R.id.ivRightOption)));
    }

    /** A stand-in for the system's media store: rows in memory, files in the app's own storage. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance and kept across tests in this class.
         * Each value maps a row URI to the values inserted for it.
         */
        static final Map<Uri, ContentValues> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new id is the current row count plus one, so the first insert appends /1 and the
            // next appends /2.
            Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
            rows.put(row, values);
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens a file in the app's files directory named by the row's _display_name, with the
            // mode string parsed, so "w" writes and "r" reads. A URI with no row makes rows.get
            // return null and throws here.
            File file = new File(getContext().getFilesDir(), rows.get(uri).getAsString("_display_name"));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // No query support: any query gets null instead of a cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // Returns 1 when the URI had a row and 0 otherwise.
            return rows.remove(uri) != null ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
