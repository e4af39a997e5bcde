/*
 * Drives the main, settings and new-app screens under Robolectric. It checks the paid flag that
 * turns ads off, the rating prompt when leaving after a scan, the update prompt set by remote
 * config, and the new-app page. Remote config is steered by replacing RemoteConfig's defaults
 * before each screen is built. Stored prompt state is read and rewritten in shared preferences
 * between launches, so each step starts from a known time. Steps within a method depend on what
 * earlier steps stored, so their order matters. ScanSupport supplies the app, scanning, navigation
 * and waiting.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.galdelia.qrcode.barcode.reader.qr3lead.Qr2NewAppLeadActivity;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;
import com.sun.net.httpserver.HttpServer;
import com.syravex.android.view.rating.StarRatingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScanSupport.waitFor;

/** The purchase check, and the prompts: rating on exit, the update prompt, the new-app page. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    private Qr2App app;

    @Before
    public void setUp() {
        // A new value is set before every test.
        app = ScanSupport.app();
    }

    @After
    public void tearDown() {
        // @After runs after every test, whether it passed or failed.
        ScanSupport.reset();
    }

    private static int bottomMargin(View view) {
        // This throws ClassCastException if the view's layout params carry no margins.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Test
    public void purchaseStaysUnpaidSoAdsStayOnUntilIsProIsSet() {
        // Mode 0 is MODE_PRIVATE. The is_pro key here decides whether the main screen builds a
        // banner, as the second half of the test shows.
        SharedPreferences adSettings = app.getSharedPreferences("ad_settings", 0);
        Qr2MainActivity main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        // Idling lets work posted during setup run before the checks.
        ShadowLooper.idleMainLooper();
        // the banner loads nothing: its container is hidden, the menu keeps the room the code gave the banner
        ViewGroup adContainer = main.findViewById(R.id.adContainer);
        assertNotNull(main.adBanner);
        assertEquals(View.GONE, adContainer.getVisibility());
        assertEquals(0, ((ViewGroup) adContainer.getChildAt(0)).getChildCount());
        // The menu's bottom margin equals the banner height in pixels plus one line dimension,
        // even though the banner is hidden. The detail container gets no margin.
        assertEquals(main.adBanner.adSize.getHeightInPixels(main) + main.getResources().getDimensionPixelSize(R.dimen.line),
                bottomMargin(main.menuView.container));
        assertEquals(0, bottomMargin(main.detailContainer));

        main.menuHelper.settingsButton.performClick();
        Qr2SettingsActivity settings = ScanSupport.follow(main, Qr2SettingsActivity.class).get();
        View pro = settings.findViewById(R.id.itemPro), badge = settings.findViewById(R.id.tvAlreadyPremiumVersion);
        assertEquals(View.VISIBLE, pro.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
        // The pro item can't complete a purchase here: an error toast shows and is_pro is not
        // stored.
        pro.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(adSettings.contains("is_pro"));
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(new SettingsModel(app).isEnabled());

        // only this test's own call sets is_pro: then the badge shows and the main screen has no banner
        adSettings.edit().putBoolean("is_pro", true).commit();
        // commit writes synchronously, so a newly built settings screen reads is_pro and shows the
        // badge.
        settings = Robolectric.buildActivity(Qr2SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvAlreadyPremiumVersion).getVisibility());
        Qr2MainActivity paid = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        // With is_pro set, no banner object is created and the menu keeps no room for one.
        assertNull(paid.adBanner);
        assertEquals(0, bottomMargin(paid.menuView.container));
    }

    /** Scans a code, closes its detail and presses back once more to leave the app. */
    private static Qr2MainActivity scanAndExit(String text) throws Exception {
        Qr2MainActivity main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ScanSupport.scan(main, text);
        // The first back press closes the result's detail fragment, which is checked by its
        // absence. The second back press is the exit, where the rating prompt may appear.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("detail"));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RatingDialog ratingDialog(Qr2MainActivity main) {
        // Returns null when the dialog wasn't shown.
        return (RatingDialog) main.getFragmentManager().findFragmentByTag("rating");
    }

    @Test
    public void ratingOnExitAfterAResult() throws Exception {
        // The rating state lives in the preferences behind the analytics holder's delegate, and
        // the cast requires that delegate to be a SharedPreferences.
        SharedPreferences ratingPrefs = (SharedPreferences) AnalyticsHolder.get(app).delegate;
        // in-app review: the review flow can't run here, the screen closes
        RemoteConfig.getInstance().setDefaults(Collections.singletonMap("rating_in_app", true));
        // With rating_in_app true, the in-app review is attempted. It can't run here, so the
        // screen finishes and only the last-shown time is stored.
        Qr2MainActivity main = scanAndExit("review me");
        waitFor(main::isFinishing);
        long shown = ratingPrefs.getLong("KEY_RATING_LAST_SHOWN", 0);
        // The stored time must be within one minute of now.
        assertEquals(System.currentTimeMillis(), shown, 60000);

        // the rating dialog: not again within 45 days
        RemoteConfig.getInstance().setDefaults(Collections.emptyMap());
        // Empty defaults switch to the dialog path. Because last-shown was just set, no dialog
        // appears and the screen closes at once.
        main = scanAndExit("too soon");
        assertNull(ratingDialog(main));
        assertTrue(main.isFinishing());

        // Moving last-shown back 46 days puts it past the 45-day gap, so the dialog shows on the
        // next exit.
        ratingPrefs.edit().putLong("KEY_RATING_LAST_SHOWN", shown - TimeUnit.DAYS.toMillis(46)).commit();
        main = scanAndExit("rate me");
        RatingDialog dialog = ratingDialog(main);
        View submit = dialog.getDialog().findViewById(R.id.btnSubmit);
        StarRatingView stars = dialog.getDialog().findViewById(R.id.ratingStars);
        // Submit stays disabled until a star is picked.
        assertFalse(submit.isEnabled());
        // Index 2 is the third star. Three stars show the feedback field and are stored as 3 under
        // KEY_RATING_STARS_CLICKED.
        stars.starViews.get(2).performClick();
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.edtFeedback).getVisibility());
        submit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.rating_message_feedback_thanks), ShadowToast.getTextOfLatestToast());
        // A low rating with feedback only thanks the user; no store page is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        assertEquals(3, ratingPrefs.getInt("KEY_RATING_STARS_CLICKED", -1));

        // stars were given: never asked again
        ratingPrefs.edit().putLong("KEY_RATING_LAST_SHOWN", 0).commit();
        // Even with last-shown reset to 0, the stored star count keeps the dialog from showing.
        main = scanAndExit("asked once");
        assertNull(ratingDialog(main));

        // five stars open the store page
        Qr2MainActivity other = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        // On a fresh screen the dialog is opened directly, without going through the exit path.
        HashCodes.showRatingDialog(other, new MainActivityTask(other, 2));
        ShadowLooper.idleMainLooper();
        dialog = ratingDialog(other);
        ((StarRatingView) dialog.getDialog().findViewById(R.id.ratingStars)).starViews.get(4).performClick();
        // Index 4, the fifth star, hides the feedback field. Submit then opens the store page for
        // this app's own package and finishes the screen.
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.edtFeedback).getVisibility());
        dialog.getDialog().findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(other).getNextStartedActivity().getDataString());
        assertTrue(other.isFinishing());
    }

    @Test
    public void updatePromptFollowsRemoteConfig() {
        // The update prompt's next-show date is kept in the default shared preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        Map<String, Object> config = new HashMap<>();
        config.put("update_new_show", true);
        config.put("update_new_pkg", "com.example.newer");
        config.put("update_new_opt_out_long_days", 30);
        // The config map is edited in place and set again later, so the keys put here carry over
        // to the later steps.
        RemoteConfig.getInstance().setDefaults(config);
        // never on the first launch
        Qr2MainActivity main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("app_update"));

        // a later launch: under the defaults, nothing
        app.versionInfo = new VersionInfo(0, 1124, 1124, "1.1.24", "1.1.24", app.versionInfo.installationDate);
        // Replacing the version info, with the install date kept, makes the next launch count as a
        // later one. The empty defaults then leave the prompt off.
        RemoteConfig.getInstance().setDefaults(Collections.emptyMap());
        main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("app_update"));
        // The update stub is still in the layout, so nothing was inflated.
        assertNotNull(main.findViewById(R.id.vsAppUpdate));

        // offered: the dialog's update opens the store page and waits the opt-out days
        RemoteConfig.getInstance().setDefaults(config);
        main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With the config back, the optional update shows as a dialog titled with the
        // optional-update text.
        AppUpdateDialogFragment update = (AppUpdateDialogFragment) main.getFragmentManager().findFragmentByTag("app_update");
        assertEquals(app.getString(R.string.au_optional_title), ((TextView) update.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The update action opens the store page of update_new_pkg, moves the next-show date 30
        // days ahead as set by update_new_opt_out_long_days, and dismisses the dialog.
        update.getDialog().findViewById(R.id.btnAction).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.example.newer", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30), prefs.getLong("APP_UPDATE_NEW_SHOW_DATE", 0), 60000);
        assertNull(main.getFragmentManager().findFragmentByTag("app_update"));
        // A relaunch within those 30 days shows no prompt.
        main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("app_update"));

        // required, as a snackbar: shown despite the date, and it stays after the update click
        config.put("update_new_required", true);
        // The required flag and snackbar type join the same map, so the package and opt-out days
        // still apply.
        config.put("update_new_alert_type", "snackbar");
        RemoteConfig.getInstance().setDefaults(config);
        main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The next-show date is still 30 days ahead, yet the required prompt shows. Its stub is
        // gone because inflating a ViewStub removes it from the hierarchy.
        assertNull(main.findViewById(R.id.vsAppUpdate));
        View action = main.findViewById(R.id.btnAction);
        action.performClick();
        assertEquals("market://details?id=com.example.newer", shadowOf(main).getNextStartedActivity().getDataString());
        // The snackbar stays visible after its action is clicked, unlike the optional dialog.
        assertEquals(View.VISIBLE, ((View) action.getParent()).getVisibility());
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A black RGB picture of the given size is encoded as PNG in memory for the local server
        // to return. Its size is all the test checks later.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void newAppPageShowsItsPicturesAndOpensTheStorePage() throws Exception {
        byte[] logo = png(48, 48), image = png(200, 100);
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Any path other than /logo.png gets the larger image.
            byte[] body = exchange.getRequestURI().getPath().equals("/logo.png") ? logo : image;
            // The exact body length is sent up front, so the response has a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The port is read back from the started server.
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Map<String, Object> config = new HashMap<>();
            config.put("app_lead_logo_url", base + "/logo.png");
            // The image URL key ends in the default locale's language, so the page finds it for
            // the current locale.
            config.put("app_lead_image_url_" + Locale.getDefault().getLanguage(), base + "/image.png");
            config.put("app_lead_pkg", "com.example.promoted");
            RemoteConfig.getInstance().setDefaults(config);
            Intent start = new Intent(app, Qr2NewAppLeadActivity.class).putExtra("SOURCE", "settings");
            Qr2NewAppLeadActivity page = Robolectric.buildActivity(Qr2NewAppLeadActivity.class, start).setup().get();
            ImageView logoView = page.findViewById(R.id.ivLogo), imageView = page.findViewById(R.id.ivImage);
            // Waits until both image views hold a drawable.
            waitFor(() -> logoView.getDrawable() != null && imageView.getDrawable() != null);
            Drawable shownLogo = logoView.getDrawable(), shownImage = imageView.getDrawable();
            // The intrinsic sizes match the served 48x48 and 200x100 PNGs, so each view shows the
            // picture from its own URL.
            assertEquals(48, shownLogo.getIntrinsicWidth());
            assertEquals(200, shownImage.getIntrinsicWidth());
            assertEquals(100, shownImage.getIntrinsicHeight());

            // Open starts the store page of app_lead_pkg.
            page.findViewById(R.id.btnOpen).performClick();
            assertEquals("market://details?id=com.example.promoted", shadowOf(page).getNextStartedActivity().getDataString());
            page.findViewById(R.id.ivBack).performClick();
            assertTrue(page.isFinishing());
        } finally {
            // The server is stopped with no delay, inside finally, so a failed assertion still
            // frees the port.
            server.stop(0);
        }
    }
}
