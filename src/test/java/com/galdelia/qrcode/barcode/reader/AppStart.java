/*
 * Launches the app inside Robolectric the way a device would, with the screen to open chosen from
 * system properties, and captures what that screen shows. The method builds the intent and runs
 * the activity to resumed. It then gives queued main-looper work about a second to finish, lays
 * the window out at a fixed size, draws it into a PNG and walks the view tree to print its visible
 * texts.
 */
package com.galdelia.qrcode.barcode.reader;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, with Robolectric as its host: Qr2App from the manifest, then
 * the launcher activity (or -Dactivity=class, -Daction, -Ddata, -Dtype, -Dextras=k=v,k=v, -Dgrant=permission,...),
 * runs it to resumed, saves a screenshot of its window under target/screens/ and prints the texts
 * the window shows. Not a test: it asserts nothing. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Qr2App app = (Qr2App) RuntimeEnvironment.getApplication();
        // The property is a comma list, so several permissions can be granted at once; an empty
        // value grants nothing.
        String grant = System.getProperty("grant", "");
        if (!grant.isEmpty()) {
            shadowOf(app).grantPermissions(grant.split(","));
        }
        // Registers a back camera at id 0 so screens that open the camera find a device instead of
        // failing.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        String activity = System.getProperty("activity", "");
        // With no -Dactivity, the first activity that matches MAIN plus LAUNCHER in this package
        // is used; get(0) throws if none matches.
        if (activity.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
            activity = launcher.activityInfo.name;
        }
        intent.setComponent(new ComponentName(app, activity));
        String data = System.getProperty("data", "");
        String type = System.getProperty("type", "");
        // Either part may be given alone; the missing one is passed as null instead of an empty
        // Uri or type.
        if (!data.isEmpty() || !type.isEmpty()) {
            intent.setDataAndType(data.isEmpty() ? null : Uri.parse(data), type.isEmpty() ? null : type);
        }
        // Each entry splits at its first '=', so "a=1,b=x=y" gives a="1" and b="x=y"; entries with
        // no key (eq 0), no '=' or an empty property (one "" entry) are skipped.
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }

        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(activity).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(screen, intent).setup().get();
        // background work of the screen (loading, decoding, drawing) gets a moment to come back
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        View root = started.getWindow().getDecorView();
        // Measure and layout at 1080x1920 give the view tree the same size as the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by the activity's simple class name, so a later run of the same screen overwrites
        // this file.
        File png = new File(dir, screen.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity + (started.isFinishing() ? " (finishing)" : " (resumed)"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
