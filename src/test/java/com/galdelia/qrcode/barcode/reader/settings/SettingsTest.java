/*
 * Drives the settings screen under Robolectric and checks that each option is stored in the
 * default shared preferences and changes what the app later does. Each test builds the main
 * activity, opens settings through its settings button with openSettings, and clicks views. It
 * then checks preferences, the theme's icon color, the intents started, the dialogs shown, or what
 * a simulated scan does afterwards. Tests that go back to the main screen pause and stop its
 * controller while settings is in front, then restart, start and resume it. setUp takes the app
 * and its preferences from ScanSupport, and tearDown calls ScanSupport.reset after every test.
 */
package com.galdelia.qrcode.barcode.reader.settings;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import unnamed.BatchController;
import unnamed.RemoteConfig;
import unnamed.ScanSupport;
import unnamed.ThemeUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScanSupport.waitFor;

/** The settings screen, opened from the main screen's settings button, and what its options change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Application used for resources, the vibrator service, clipboard reads and the package name
     * in expected store links.
     */
    private Qr2App app;
    /**
     * The default shared preferences, which both the settings screen and the assertions read and
     * write.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = ScanSupport.app();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        ScanSupport.reset();
    }

    private static Qr2SettingsActivity openSettings(Qr2MainActivity main) {
        // The click only records a started intent; ScanSupport.follow yields a controller for the
        // settings activity, and get returns the live instance the test clicks on.
        main.menuHelper.settingsButton.performClick();
        return ScanSupport.follow(main, Qr2SettingsActivity.class).get();
    }

    private static int iconColor(Context screen) {
        // Resolved against the given screen's own theme, so the same attribute gives icon_light or
        // icon_dark depending on which theme that screen was made with.
        return ThemeUtil.resolveColor(screen, R.attr.iconColor);
    }

    /** The scans in history like pattern, read off the main thread as the app does. */
    private static int savedScans(String pattern) {
        // The query runs on a fresh thread because the database refuses main-thread reads; get
        // blocks until it has a count.
        FutureTask<Integer> count = new FutureTask<>(() -> Qr2AppDatabase.instance.starDao().findByRawValue(pattern).size());
        new Thread(count).start();
        try {
            return count.get();
        } catch (Exception e) {
            // Any failure of the query, or an interruption, fails the test with the original cause
            // attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachCheckboxShowsItsStoredValueAndWritesItsKey() {
        // Three keys are stored as true before the screen opens, so the boxes must reflect stored
        // values and not only defaults; commit writes synchronously, so they are in place before
        // the screen reads them.
        prefs.edit().putBoolean("BEEP", true).putBoolean("COPY_CLIPBOARD", true).putBoolean("USER_SYSTEM_BROWSER", true).commit();
        Qr2SettingsActivity settings = openSettings(Robolectric.buildActivity(Qr2MainActivity.class).setup().get());

        String[] keys = {"SHOW_SCANNING_EFFECT", "KEY_BATCH_MODE_AT_STARTUP", "BEEP", "VIBRATE", "COPY_CLIPBOARD",
                "AUTO_OPEN_URL", "USER_SYSTEM_BROWSER"};
        int[] boxes = {R.id.cbShowScanningEffect, R.id.cbBatchModeAtStartup, R.id.cbSound, R.id.cbVibrate,
                R.id.cbClipboard, R.id.cbAutoOpenUrl, R.id.cbSystemBrowser};
        // VIBRATE is the one option that is on before it was ever written
        boolean[] shown = {false, false, true, true, true, false, true};
        // Each box must first show its stored or default value; one click must flip it and write
        // its key. contains proves the key was written rather than a default read back. For
        // VIBRATE, never written: it shows true, and after the click false is stored.
        for (int i = 0; i < keys.length; i++) {
            CheckBox box = settings.findViewById(boxes[i]);
            assertEquals(keys[i], shown[i], box.isChecked());
            box.performClick();
            assertTrue(keys[i], prefs.contains(keys[i]));
            assertEquals(keys[i], !shown[i], prefs.getBoolean(keys[i], shown[i]));
        }
    }

    @Test
    public void darkModeBatchModeAtStartAndScanningEffectTakeEffectOnTheMainScreen() {
        ActivityController<Qr2MainActivity> mainController = Robolectric.buildActivity(Qr2MainActivity.class).setup();
        Qr2MainActivity main = mainController.get();
        waitFor(() -> main.cameraController.camera != null && main.cropper != null);
        // Before any change: the scanning effect is off and the main screen uses the light icon
        // color.
        assertFalse(main.cropper.scannerEnabled);
        assertEquals(app.getColor(R.color.icon_light), iconColor(main));

        main.menuHelper.settingsButton.performClick();
        ActivityController<Qr2SettingsActivity> settingsController = ScanSupport.follow(main, Qr2SettingsActivity.class);
        // The main screen goes to the background as it would behind the settings screen, so it can
        // be brought back later with restart.
        mainController.pause().stop();
        Qr2SettingsActivity light = settingsController.get();
        CheckBox darkMode = light.findViewById(R.id.cbDarkMode);
        assertFalse(darkMode.isChecked());
        darkMode.performClick();
        // Idling runs the queued recreation the dark-mode click triggers; only after it is
        // APPEARANCE_MODE 1 stored and the new instance available.
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs.getInt("APPEARANCE_MODE", -1));
        // the screen is made again, in the dark theme
        Qr2SettingsActivity dark = settingsController.get();
        assertNotSame(light, dark);
        assertEquals(app.getColor(R.color.icon_dark), iconColor(dark));
        assertTrue(((CheckBox) dark.findViewById(R.id.cbDarkMode)).isChecked());
        // With the dark screen in place, scanning effect and batch mode at startup are turned on,
        // and the back arrow must finish the screen.
        dark.findViewById(R.id.cbShowScanningEffect).performClick();
        dark.findViewById(R.id.cbBatchModeAtStartup).performClick();
        dark.findViewById(R.id.ivBack).performClick();
        assertTrue(dark.isFinishing());

        // back on the main screen: it re-applies the theme, so it is made again, dark and in batch mode
        mainController.restart().start().resume();
        // Idling lets the main screen notice the changed appearance and recreate itself before its
        // new instance is read.
        ShadowLooper.idleMainLooper();
        Qr2MainActivity again = mainController.get();
        assertNotSame(main, again);
        assertEquals(app.getColor(R.color.icon_dark), iconColor(again));
        // Batch mode at startup means the recreated screen arrives with a BatchController as its
        // current mode.
        assertTrue(again.currentMode instanceof BatchController);
        waitFor(() -> again.cameraController.camera != null && again.cropper != null);
        // Leaving batch mode hands control to the scanner helper, which now runs with the scanning
        // effect turned on in settings.
        again.batchIcon.performClick();
        assertSame(again.scannerHelper, again.currentMode);
        assertTrue(again.cropper.scannerEnabled);
    }

    @Test
    public void scanSignalsFollowTheSettingsAndFeedbackSendsTheLastScans() throws Exception {
        ActivityController<Qr2MainActivity> mainController = Robolectric.buildActivity(Qr2MainActivity.class).setup();
        Qr2MainActivity main = mainController.get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        // as installed: a found code only vibrates
        ScanSupport.scan(main, "https://example.org/settings/first");
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertNull(ThemeUtil.readClipboardText(app));
        assertNull(main.getFragmentManager().findFragmentByTag("browser"));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        // Stopping the vibration here keeps the later check that nothing vibrates from being
        // decided by this first scan.
        vibrator.cancel();

        Qr2SettingsActivity settings = openSettings(main);
        mainController.pause().stop();
        // Each click flips a default: sound on, vibration off, clipboard on, auto-open on, system
        // browser on.
        for (int box : new int[] {R.id.cbSound, R.id.cbVibrate, R.id.cbClipboard, R.id.cbAutoOpenUrl, R.id.cbSystemBrowser}) {
            settings.findViewById(box).performClick();
        }
        settings.findViewById(R.id.ivBack).performClick();
        mainController.restart().start().resume();

        // beep, no vibration, copied, and the link opened in the system browser
        ScanSupport.scan(main, "https://example.org/settings/second");
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals("https://example.org/settings/second", ThemeUtil.readClipboardText(app).toString());
        // With the system browser chosen, the link leaves the app as an ACTION_VIEW intent and the
        // in-app browser fragment is not added.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/settings/second", browser.getDataString());
        assertNull(main.getFragmentManager().findFragmentByTag("browser"));
        main.onBackPressed();

        // feedback: an e-mail with the device lines and the last scans, newest first
        waitFor(() -> savedScans("https://example.org/settings/%") == 2);
        settings = openSettings(main);
        // The feedback dialog appears asynchronously; capturing the latest dialog first lets the
        // wait tell the new dialog apart from any earlier one.
        Object before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.itemFeedback).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the mail intent from a posted step, which only runs once the
        // main looper is idled.
        ShadowLooper.idleMainLooper();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with a separator line and the manufacturer and model, carries the crash
        // id kept in preferences, then a separator and one line per scan prefixed by its format,
        // the second scan before the first.
        assertTrue(text, text.startsWith("---\n" + Build.MANUFACTURER + " " + Build.MODEL + "\nApp Version: "));
        assertTrue(text, text.contains("Crash id: " + prefs.getString("KEY_CRASH_REPORT_ID", null)));
        assertTrue(text, text.contains("\n---\n[QR_CODE] https://example.org/settings/second\n[QR_CODE] https://example.org/settings/first"));
    }

    @Test
    public void choosersStoreAndShowTheChoiceAndTheRowsOpenTheirPages() throws Exception {
        ActivityController<Qr2MainActivity> mainController = Robolectric.buildActivity(Qr2MainActivity.class).setup();
        Qr2MainActivity main = mainController.get();
        Qr2SettingsActivity settings = openSettings(main);
        mainController.pause().stop();

        TextView engine = settings.findViewById(R.id.tvSearchEngine);
        // The engine row shows the stored choice, and the chooser marks the first entry as checked
        // before anything is stored.
        assertEquals("Search engine - Google", engine.getText().toString());
        engine.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, chooser.getListView().getCheckedItemPosition());
        // Picking the fourth entry stores its name under SEARCH_ENGINE and updates the row's label
        // at once.
        shadowOf(chooser).clickOnItem(3);
        assertEquals("DuckDuckGo", prefs.getString("SEARCH_ENGINE", null));
        assertEquals("Search engine - DuckDuckGo", engine.getText().toString());

        TextView amazon = settings.findViewById(R.id.tvAmazonCountry);
        assertEquals("Amazon (United States)", amazon.getText().toString());
        amazon.performClick();
        // Entry 13 is stored as a domain under AMAZON_DOMAIN; reopening the chooser shows 13
        // checked, so the choice is read back from preferences.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(13);
        assertEquals("amazon.co.jp", prefs.getString("AMAZON_DOMAIN", null));
        assertEquals("Amazon (Japan)", amazon.getText().toString());
        amazon.performClick();
        assertEquals(13, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        settings.findViewById(R.id.itemRating).performClick();
        // Rating opens the market details link for this package; share wraps an ACTION_SEND in a
        // chooser intent, so the inner intent is taken from EXTRA_INTENT.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.itemShare).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=" + app.getPackageName()));
        settings.findViewById(R.id.itemPrivacyPolicy).performClick();
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(settings).getNextStartedActivity().getDataString());

        // the update row stays away under the remote config's defaults
        assertNull(settings.findViewById(R.id.btnAction));
        Map<String, Object> config = new HashMap<>();
        config.put("update_new_show", true);
        config.put("update_new_pkg", "com.example.newer");
        config.put("update_new_opt_out_long_days", 10);
        RemoteConfig.getInstance().setDefaults(config);
        // A new settings activity is built after the defaults change, because the open one was
        // made under the old defaults and has no update row.
        Qr2SettingsActivity withUpdate = Robolectric.buildActivity(Qr2SettingsActivity.class).setup().get();
        View updateAction = withUpdate.findViewById(R.id.btnAction);
        // Clicking the update action hides the row's parent, opens the market page of the
        // configured package and stores the next show date.
        updateAction.performClick();
        assertEquals(View.GONE, ((View) updateAction.getParent()).getVisibility());
        assertEquals("market://details?id=com.example.newer", shadowOf(withUpdate).getNextStartedActivity().getDataString());
        // Ten days in milliseconds is 10 × 24 × 3600 × 1000 = 864,000,000 added to now; the 60,000
        // ms tolerance covers the time between the click and this line.
        long inTenDays = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        assertEquals(inTenDays, prefs.getLong("APP_UPDATE_NEW_SHOW_DATE", 0), 60000);
        // The first settings screen is closed so the main screen can be resumed.
        settings.findViewById(R.id.ivBack).performClick();

        // a text code's search action searches with the chosen engine
        mainController.restart().start().resume();
        // A plain text code opens the detail fragment, whose first action is search.
        ScanSupport.scan(main, "blue cheese");
        Fragment detail = main.getFragmentManager().findFragmentByTag("detail");
        LinearLayout actions = detail.getView().findViewById(R.id.llActions);
        Button search = (Button) actions.getChildAt(0);
        assertEquals(app.getString(R.string.detail_action_search), search.getText().toString());
        search.performClick();
        ShadowLooper.idleMainLooper();
        Fragment browser = main.getFragmentManager().findFragmentByTag("browser");
        // The system browser is off by default in this test, so the search opens the in-app
        // browser fragment; its URL uses the chosen engine with the space encoded as a plus sign.
        assertEquals("https://duckduckgo.com/?q=blue+cheese", browser.getArguments().getString("url"));
    }
}
