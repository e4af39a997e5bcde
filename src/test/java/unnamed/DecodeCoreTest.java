/*
 * Runs the decoding core end to end under Robolectric with native graphics, so Bitmap pixels are
 * real. Pictures drawn from ZXing bit matrices go through decode(), which wraps a ZXing detector
 * in BarcodeDraft. Camera frames are built as NV21 luminance and passed to decodeFrame. Bitmaps
 * from the generator are decoded back to check the round trip. QrContentParser is checked directly
 * through parse(). The last test feeds results to the main screen's MultiDetector and reads what
 * it keeps.
 */
package unnamed;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Decoding pictures with the detector the screens build, encoding with the generator's writer,
 * sorting raw text into content types, and the format checks of camera results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecodeCoreTest {

    /** The gallery screen's decoder: ZXing (barhopper can't load here) behind BarcodeDraft. */
    static List<EncodedResult> decode(Bitmap picture) {
        // The Robolectric application is cast to Qr2App, so the test configuration must use that
        // application class or the cast throws.
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        // A new detector and draft are built on every call. The returned list holds one entry per
        // code found and is empty when there is none.
        return new BarcodeDraft(new ZxingBarcodeDetector(app, false, false, true), AppHolder.getBarcodeDao()).decode(picture);
    }

    /** A code drawn by ZXing's own writer at (40, 40) on a larger picture; inverted: light on dark. */
    static Bitmap picture(String contents, BarcodeFormat format, int width, int height, boolean inverted) throws Exception {
        // The bitmap's size follows the matrix rather than the requested width and height. A
        // 200x200 QR request gives a 280x280 picture whose code area is (40, 40)-(240, 240).
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        // Adding 80 leaves a 40-pixel border on every side, so a 300x100 EAN-13 becomes 380x180.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 80, matrix.getHeight() + 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(inverted ? Color.BLACK : Color.WHITE);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // The comparison flips the colours when inverted is true. A set module is black on
                // the plain pass and white on the inverted one. Unset matrix pixels take the
                // background colour either way, so the code's quiet zone merges with the border.
                bitmap.setPixel(x + 40, y + 40, matrix.get(x, y) != inverted ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void decodesQrAndEan13Pictures() throws Exception {
        // The QR code is drawn at (40, 40) on a 280x280 picture.
        List<EncodedResult> found = decode(picture("https://example.com/menu", BarcodeFormat.QR_CODE, 200, 200, false));
        assertEquals(1, found.size());
        EncodedResult qr = found.get(0);
        assertEquals(BarcodeFormat2.QR_CODE, qr.format);
        assertEquals("https://example.com/menu", qr.raw);
        assertEquals(ContentType.URL, qr.type);
        assertEquals("https://example.com/menu", qr.url.address);
        // Bounds inside (40, 40)-(241, 241) show they are given in picture coordinates. The extra
        // pixel allows an inclusive right and bottom edge.
        assertTrue(qr.bounds.toString(), new Rect(40, 40, 241, 241).contains(qr.bounds));
        // At least three points are expected, one per finder pattern.
        assertTrue(qr.resultPoints.size() >= 3);

        // With a valid check digit this number is sorted as PRODUCT, not TEXT.
        found = decode(picture("5901234123457", BarcodeFormat.EAN_13, 300, 100, false));
        assertEquals(1, found.size());
        assertEquals(BarcodeFormat2.EAN_13, found.get(0).format);
        assertEquals("5901234123457", found.get(0).raw);
        assertEquals(ContentType.PRODUCT, found.get(0).type);
    }

    @Test
    public void detectorRetriesTurnedAndInvertedAndFindsNothing() throws Exception {
        // A bar code standing upright is found only once the detector turns the picture.
        Matrix turn = new Matrix();
        // Turning the 380x180 picture by 90 degrees gives 180x380 with horizontal bars, which no
        // single pixel row can cross.
        turn.postRotate(90);
        Bitmap ean = picture("4006381333931", BarcodeFormat.EAN_13, 300, 100, false);
        Bitmap upright = Bitmap.createBitmap(ean, 0, 0, ean.getWidth(), ean.getHeight(), turn, true);
        List<EncodedResult> found = decode(upright);
        assertEquals(1, found.size());
        assertEquals("4006381333931", found.get(0).raw);

        // Light modules on a dark ground are found on the inverted pass.
        found = decode(picture("WIFI:S:Home;T:WPA;P:secret;;", BarcodeFormat.QR_CODE, 200, 200, true));
        // The inverted QR picture must still yield one code, and its WIFI: text must be sorted as
        // WIFI.
        assertEquals(1, found.size());
        assertEquals(ContentType.WIFI, found.get(0).type);

        // No code: an empty list, for a blank picture and for noise.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A freshly created ARGB_8888 bitmap is transparent, so it is painted white first.
        blank.eraseColor(Color.WHITE);
        assertTrue(decode(blank).isEmpty());
        // A fixed seed makes the noise the same on every run, so a failure here repeats.
        Random random = new Random(7);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                blank.setPixel(x, y, random.nextBoolean() ? Color.BLACK : Color.WHITE);
            }
        }
        // The same bitmap is reused: every pixel is overwritten with noise before this second
        // decode.
        assertTrue(decode(blank).isEmpty());
    }

    @Test
    public void cameraFrameDecodedInDisplayCoordinates() throws Exception {
        // The display shows the sensor's 640x480 frame turned by 90 degrees: a QR code at
        // (60, 300)-(261, 501) of the 480x640 display, off the scan area's centre.
        BitMatrix matrix = new MultiFormatWriter().encode("frame code", BarcodeFormat.QR_CODE, 201, 201);
        // NV21 holds a full Y plane of 640*480 = 307200 bytes followed by half as much interleaved
        // chroma. Only the Y plane is filled; the chroma bytes stay zero. The code is encoded at
        // 201x201 to give the 201-pixel span used below.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        for (int ys = 0; ys < 480; ys++) {
            for (int xs = 0; xs < 640; xs++) {
                // This maps sensor pixel (xs, ys) onto the display after a 90-degree clockwise
                // turn, x = 479 - ys and y = xs, then subtracts the code's origin (60, 300). For
                // example, sensor (300, 419) lands on display (60, 300), which is module (0, 0).
                int xd = 479 - ys - 60;
                int yd = xs - 300;
                boolean dark = xd >= 0 && yd >= 0 && xd < matrix.getWidth() && yd < matrix.getHeight() && matrix.get(xd, yd);
                // Dark modules get luminance 0 and everything else 255.
                nv21[ys * 640 + xs] = (byte) (dark ? 0 : 255);
            }
        }
        // The scan area holds the whole code but is centred on (240, 330), while the code's centre
        // is near (160, 400).
        Rect scanArea = new Rect(40, 100, 440, 560);
        // This box leaves ten pixels of slack at the left and top and eleven at the right and
        // bottom around the code's (60, 300)-(261, 501) box.
        Rect drawn = new Rect(50, 290, 272, 512);
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        // The camera's detectors: pixels turned upright first, or the scan area mapped to the sensor.
        for (boolean correctRotation : new boolean[]{true, false}) {
            // Both settings must report bounds in display coordinates, so the same box is checked
            // for each.
            List<EncodedResult> found = new ZxingBarcodeDetector(app, false, correctRotation, false)
                    .decodeFrame(nv21, 90, 640, 480, scanArea);
            assertEquals(1, found.size());
            assertEquals("frame code", found.get(0).raw);
            assertTrue(correctRotation + " " + found.get(0).bounds, drawn.contains(found.get(0).bounds));
        }
    }

    @Test
    public void generatorWriterEncodesAndDecodesBack() throws Exception {
        // Each row gives the format name, the contents passed to the writer, and the raw text
        // expected back from the decoder.
        String[][] cases = {
                {"QR_CODE", "Grüße aus 日本", "Grüße aus 日本"},
                {"EAN_13", "590123412345", "5901234123457"}, // the check digit is added
                {"CODE_128", "ABC-123", "ABC-123"},
                {"DATA_MATRIX", "data matrix 42", "data matrix 42"},
                {"PDF417", "pdf 417 text", "pdf 417 text"},
                {"AZTEC", "aztec", "aztec"},
                {"UPC_A", "03600029145", "036000291452"},
        };
        for (String[] c : cases) {
            BarcodeFormat2 format = BarcodeFormat2.valueOf(c[0]);
            // The output is copied into a white frame 20 pixels wider on every side before it is
            // decoded.
            Bitmap bitmap = QrImageView.generateBitmap(format, c[1], 400, 0.3333f);
            Bitmap framed = Bitmap.createBitmap(bitmap.getWidth() + 40, bitmap.getHeight() + 40, Bitmap.Config.ARGB_8888);
            framed.eraseColor(Color.WHITE);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The copy uses the bitmap's own width as the stride and starts at (20, 20), which
            // leaves the white margin all round.
            framed.setPixels(pixels, 0, bitmap.getWidth(), 20, 20, bitmap.getWidth(), bitmap.getHeight());
            List<EncodedResult> found = decode(framed);
            // The format name is the assertion message, so a failure names its case.
            assertEquals(c[0], 1, found.size());
            assertEquals(c[0], format, found.get(0).format);
            assertEquals(c[0], c[2], found.get(0).raw);
        }
        // Contents the format can't hold give no picture.
        assertNull(QrImageView.generateBitmap(BarcodeFormat2.EAN_13, "abc", 400, 0.3333f));
        // Both calls must return null. "abc" is not digits. 5901234123458 ends in 8, while the
        // valid check digit is 7, as the EAN_13 case above shows.
        assertNull(QrImageView.generateBitmap(BarcodeFormat2.EAN_13, "5901234123458", 400, 0.3333f));
    }

    /**
     * Parses raw as a scanner in the given format would deliver it. It asserts the content type
     * and that raw is kept unchanged, and checks the display text only when text is not null. raw
     * serves as the failure message.
     */
    static EncodedResult parse(String raw, BarcodeFormat2 format, ContentType type, String text) {
        EncodedResult result = QrContentParser.encode(raw, format);
        assertEquals(raw, type, result.type);
        assertEquals(raw, raw, result.raw);
        if (text != null) {
            assertEquals(raw, text, result.text);
        }
        return result;
    }

    @Test
    public void rawTextSortedIntoContentTypes() {
        EncodedResult r = parse("https://example.com/a?b=1", BarcodeFormat2.QR_CODE, ContentType.URL, "https://example.com/a?b=1");
        assertEquals("https://example.com/a?b=1", r.url.address);
        parse("Hello world", BarcodeFormat2.QR_CODE, ContentType.TEXT, "Hello world");
        // The tel: prefix is dropped from both the display text and the stored number.
        r = parse("tel:+15551234", BarcodeFormat2.QR_CODE, ContentType.PHONE, "+15551234");
        assertEquals("+15551234", r.phone.number);
        // SMSTO splits at the second colon into number and body, and the display text joins the
        // two with a newline.
        r = parse("SMSTO:+15551234:Hi there", BarcodeFormat2.QR_CODE, ContentType.SMS, "+15551234\nHi there");
        assertEquals("+15551234", r.sms.phone);
        assertEquals("Hi there", r.sms.body);
        // Percent escapes in the mailto query are decoded, so %20 becomes a space in the body.
        r = parse("mailto:ann@example.com?subject=Hi&body=See%20you", BarcodeFormat2.QR_CODE, ContentType.EMAIL, "ann@example.com\nHi\nSee you");
        assertEquals("ann@example.com", r.email.email);
        assertEquals("Hi", r.email.subject);
        assertEquals("See you", r.email.body);
        r = parse("MATMSG:TO:bob@example.com;SUB:Lunch;BODY:Noon;;", BarcodeFormat2.QR_CODE, ContentType.EMAIL, "bob@example.com\nLunch\nNoon");
        assertEquals("bob@example.com", r.email.email);
        // The display text lists name, title, company, phone, email and website, in that order.
        r = parse("BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann\nFN:Ann Lee\nORG:Acme\nTITLE:Boss\nTEL;TYPE=CELL:+15551234\n"
                + "EMAIL;TYPE=WORK:ann@acme.com\nURL:https://acme.com\nEND:VCARD", BarcodeFormat2.QR_CODE, ContentType.CONTACT_INFO,
                "Ann Lee\nBoss\nAcme\n+15551234\nann@acme.com\nhttps://acme.com");
        assertEquals("Ann Lee", r.contact.name);
        assertEquals("Acme", r.contact.company);
        assertEquals("Boss", r.contact.jobTitle);
        assertEquals("+15551234", r.contact.phones.get(0).number);
        assertEquals("ann@acme.com", r.contact.emails.get(0).email);
        assertEquals(Collections.singletonList("https://acme.com"), r.contact.websites);
        // A null text skips the display-text check for the event.
        r = parse("BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20240506T070809Z\nDTEND:20240506T100000Z\nLOCATION:Room 1\nEND:VEVENT",
                BarcodeFormat2.QR_CODE, ContentType.CALENDAR_EVENT, null);
        assertEquals("Meet", r.event.title);
        assertEquals("Room 1", r.event.location);
        // Date fields are plain numbers without leading zeros: 20240506T070809Z gives 2024, 5, 6,
        // 7:8:9. The time ends in Z, and utc is expected to be true.
        assertEquals("2024-5-6 7:8:9 true", r.event.start.year + "-" + r.event.start.month + "-" + r.event.start.day + " "
                + r.event.start.hours + ":" + r.event.start.minutes + ":" + r.event.start.seconds + " " + r.event.start.utc);
        assertEquals(10, r.event.end.hours);
        r = parse("geo:48.8582,2.2945", BarcodeFormat2.QR_CODE, ContentType.GEO, "geo:48.8582,2.2945");
        assertEquals(48.8582, r.geo.latitude, 1e-9);
        assertEquals(2.2945, r.geo.longitude, 1e-9);
        // A network's display text is its SSID. WPA maps to 2, nopass to 1 and WEP to 3. The WEP
        // case puts T before S, so field order doesn't matter.
        r = parse("WIFI:S:Home;T:WPA;P:secret;;", BarcodeFormat2.QR_CODE, ContentType.WIFI, "Home");
        assertEquals("secret", r.wifi.password);
        assertEquals(2, r.wifi.encryptionType);
        assertEquals(1, parse("WIFI:S:Cafe;T:nopass;;", BarcodeFormat2.QR_CODE, ContentType.WIFI, "Cafe").wifi.encryptionType);
        assertEquals(3, parse("WIFI:T:WEP;S:Old;P:abc;;", BarcodeFormat2.QR_CODE, ContentType.WIFI, "Old").wifi.encryptionType);
        // Both are valid 13-digit EAN codes; the one starting with 978 is sorted as ISBN and the
        // other as PRODUCT.
        parse("9780306406157", BarcodeFormat2.EAN_13, ContentType.ISBN, "9780306406157");
        parse("5901234123457", BarcodeFormat2.EAN_13, ContentType.PRODUCT, "5901234123457");
    }

    @Test
    public void cameraResultsFailingTheFormatCheckAreRejected() {
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        // Camera permission and a back-facing camera at index 0 let the main screen build its
        // camera detectors during setup().
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Qr2MainActivity activity = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        MultiDetector detector = activity.multiDetector;
        // Results are delivered as if they came from the first detector thread.
        DetectorThread thread = detector.detectors[0];
        // When no detection rect is available, the result gets a 1x1 box at the origin as its
        // bounds.
        Rect area = activity.getDetectionRect();
        // Each row gives a format, a text used as both raw and display text, and whether the code
        // passes the format check. UPC_A 036000291453 ends in 3 where the generator test shows 2,
        // CODE_39 and CODE_128 carry an é, and CODABAR holds an X.
        String[][] cases = {
                {"EAN_13", "5901234123458", "false"},  // wrong check digit
                {"EAN_8", "73513538", "false"},
                {"UPC_A", "036000291453", "false"},
                {"UPC_E", "01234566", "false"},
                {"ITF", "12345", "false"},            // odd length
                {"CODE_39", "ABC\u00e9", "false"},
                {"CODE_128", "caf\u00e9", "false"},
                {"CODABAR", "A12X4B", "false"},
                {"EAN_13", "5901234123457", "true"},   // last: an accepted code ends the scan
        };
        for (String[] c : cases) {
            EncodedResult result = new EncodedResult(BarcodeFormat2.valueOf(c[0]), c[1], c[1], ContentType.TEXT,
                    area != null ? area : new Rect(0, 0, 1, 1), null);
            // The same code in two frames, as the camera's detector threads report it.
            for (int frame = 0; frame < 2; frame++) {
                // run() is called directly, so each delivery completes on the test thread before
                // the next one.
                new TaskRunnable2(9, thread, new ScanResultEvent(Collections.singletonList(result), null)).run();
            }
            // A rejected code is still recorded, with false, rather than left out. The accepted
            // one maps to true and stays in pendingFrames.
            assertEquals(c[0] + " " + c[1], Boolean.valueOf(c[2]), detector.resultSink.entries.get(c[1]));
            assertEquals(c[0] + " " + c[1], Boolean.valueOf(c[2]), detector.pendingFrames.contains(c[1]));
        }
    }
}
