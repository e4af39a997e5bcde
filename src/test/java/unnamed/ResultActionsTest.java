/*
 * Checks each action offered on a decoded result's detail. Each test shares a generated QR picture
 * with the image scan screen, opens the first listed result, and presses the labelled button. It
 * then reads what the screen started, copied, toasted or showed. The two-argument press() stores
 * the screen in a field, so the one-argument press(), started(), browser() and the assertions on
 * screen only work after it. The in-app browser is driven through Robolectric's WebView shadow,
 * its clients, a proxied WebResourceRequest and the connectivity callbacks. Package-manager setup
 * decides which map, calendar, video and browser apps appear to be present.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.gallerydetection.CodeImages;
import com.galdelia.qrcode.barcode.reader.gallerydetection.Qr2ImageDetectionActivity;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorResultOnlyActivity;
import com.google.zxing.BarcodeFormat;
import com.syravex.android.view.webview.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The actions of a result's detail, on codes decoded from images shared with the image scan screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultActionsTest {

    /**
     * A plain https link used by the browser and disclaimer tests.
     */
    private static final String URL = "https://example.com/page";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences hold the disclaimer and browser choices that these tests set and
     * read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by the two-argument press and read by every helper that looks at the screen.
     */
    private Qr2ImageDetectionActivity screen;

    /** Shares a QR code of content, opens its result from the list and presses the action label. */
    private void press(String content, int label) throws Exception {
        // Reading shared images needs the media permission, so it is granted before the screen is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The 400x400 QR picture is served under a Uri and sent as EXTRA_STREAM of an ACTION_SEND
        // image/png intent, as a share from another app would be.
        Uri image = CodeImages.serve("code", CodeImages.code(content, BarcodeFormat.QR_CODE, 400, 400));
        screen = CodeImages.scan(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image));
        ((ListView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Idling lets the detail open before the action is looked up.
        ShadowLooper.idleMainLooper();
        press(label);
    }

    private void press(int label) {
        ViewGroup actions = screen.findViewById(R.id.llActions);
        for (int i = 0; i < actions.getChildCount(); i++) {
            // Every child of llActions is cast to Button. Matching is by displayed text, so the
            // label must equal the screen's string exactly.
            Button button = (Button) actions.getChildAt(i);
            if (button.getText().toString().equals(screen.getString(label))) {
                button.performClick();
                // Idling lets work posted by the click run before the caller's checks.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no button carries the label.
        fail("no action " + screen.getString(label));
    }

    private Intent started() {
        // Robolectric hands out each started intent once, so each call returns the next one, and
        // null once all have been taken.
        return shadowOf(screen).getNextStartedActivity();
    }

    private String clip() {
        // Reads the first item of the primary clip as text; with no clip on the clipboard this
        // throws.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private View browser() {
        // The in-app browser's container; its visibility shows whether the page is open.
        return screen.findViewById(R.id.webViewFragmentContainer);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static WebResourceRequest request(String url) {
        // A dynamic proxy: getUrl returns the parsed url and every other method answers
        // Boolean.TRUE, so checks such as isForMainFrame report true.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : Boolean.TRUE);
    }

    @Test
    public void textIsSearchedCopiedSharedAndShownAsCode() throws Exception {
        // Search loads a Google search URL with the text form-encoded, so spaces become +.
        press("Plain words here", R.string.detail_action_search);
        assertEquals(View.VISIBLE, browser().getVisibility());
        MyWebView web = screen.findViewById(R.id.webView);
        assertEquals("https://www.google.com/search?q=Plain+words+here", shadowOf(web).getLastLoadedUrl());
        // Back closes the browser first, without finishing the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, browser().getVisibility());
        assertFalse(screen.isFinishing());

        press(R.string.detail_action_copy);
        assertEquals("Plain words here", clip());
        assertEquals(screen.getString(R.string.copied_to_clipboard_format, "Plain words here"), ShadowToast.getTextOfLatestToast());
        press(R.string.detail_action_share);
        // The started intent carries the ACTION_SEND with the text inside its EXTRA_INTENT, as a
        // chooser does.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Plain words here", send.getStringExtra(Intent.EXTRA_TEXT));

        // Show code starts the generator's result screen. Building that screen from the same
        // intent checks that the text arrives there.
        screen.findViewById(R.id.btnShowCode).performClick();
        Intent showCode = started();
        assertEquals(Qr2GeneratorResultOnlyActivity.class.getName(), showCode.getComponent().getClassName());
        View code = Robolectric.buildActivity(Qr2GeneratorResultOnlyActivity.class, showCode).setup().get().getWindow().getDecorView();
        assertEquals("Plain words here", text(code, R.id.tvContent));
    }

    @Test
    public void urlOpensAfterTheDisclaimerInTheInAppBrowser() throws Exception {
        press(URL, R.string.detail_action_open);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // The disclaimer shows the link before anything opens.
        assertEquals(URL, text(disclaimer.getWindow().getDecorView(), R.id.tvDisclaimerUrl));
        disclaimer.findViewById(R.id.btnDisclaimerOpen).performClick();
        ShadowLooper.idleMainLooper();
        // Opening without ticking never-show leaves that preference false.
        assertFalse(prefs.getBoolean("KEY_URL_DISCLAIMER_ALERT_NEVER_SHOW", false));
        assertEquals(View.VISIBLE, browser().getVisibility());
        MyWebView web = browser().findViewById(R.id.webView);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View progress = browser().findViewById(R.id.progressBar);
        // The progress bar shows while loading and hides at 100. The received title is written
        // into the browser's title view.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onReceivedTitle(web, "Example");
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Example", text(browser(), R.id.tvBrowserTitle));

        // A link of a known app goes to that app; other web links stay in the page.
        String video = "https://www.youtube.com/watch?v=abc";
        // A resolve info registered for a VIEW of the video link, restricted to the app's package,
        // makes that app resolvable.
        ResolveInfo youtube = new ResolveInfo();
        youtube.activityInfo = new ActivityInfo();
        youtube.activityInfo.packageName = "com.google.android.youtube";
        youtube.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(video)).setPackage("com.google.android.youtube"), youtube);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the client handled the link itself by starting the app's intent, with its
        // package and data set.
        assertTrue(client.shouldOverrideUrlLoading(web, request(video)));
        Intent handedOff = started();
        assertEquals("com.google.android.youtube", handedOff.getPackage());
        assertEquals(video, handedOff.getDataString());
        // false leaves an ordinary web link to load in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.com/next")));

        // No network: the snack bar slides in; a network coming back reloads the page and hides it.
        client.onReceivedError(web, request(URL), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // Idling 300 ms lets the snack bar's slide finish; a translation of 0 means it is fully
        // shown.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View snackBar = browser().findViewById(R.id.sbNetwork);
        assertEquals(0f, snackBar.getTranslationY(), 0f);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callbacks are copied into a new list, so a callback that unregisters while being
        // called can't disturb the loop. Each callback gets a new network.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(network).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(7));
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The page reloads once and the snack bar moves down by its own height, out of sight.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(snackBar.getHeight(), snackBar.getTranslationY(), 0f);
    }

    @Test
    public void disclaimerTickedNeverShowIsSkippedAfterwards() throws Exception {
        press(URL, R.string.detail_action_open);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        ((CheckBox) disclaimer.findViewById(R.id.cbNeverShow)).setChecked(true);
        // Ticking never-show before opening stores the choice.
        disclaimer.findViewById(R.id.btnDisclaimerOpen).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("KEY_URL_DISCLAIMER_ALERT_NEVER_SHOW", false));
        screen.onBackPressed();

        // The shown dialogs are counted before the second open, to prove that no new disclaimer
        // appears.
        int dialogs = ShadowDialog.getShownDialogs().size();
        press(R.string.detail_action_open);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, browser().getVisibility());
        screen.onBackPressed();

        // With the system browser chosen in settings, the link leaves the app.
        prefs.edit().putBoolean("USER_SYSTEM_BROWSER", true).apply();
        // apply updates the in-memory preferences at once, so this open already sees the
        // system-browser choice and starts ACTION_VIEW instead of the in-app browser.
        press(R.string.detail_action_open);
        assertEquals(View.GONE, browser().getVisibility());
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
    }

    @Test
    public void intentLinkGoesToItsFallbackPageOnly() throws Exception {
        // Never-show is set first, so no disclaimer stands before the intent: link.
        prefs.edit().putBoolean("KEY_URL_DISCLAIMER_ALERT_NEVER_SHOW", true).apply();
        press("intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.com%2Fapp;end", R.string.detail_action_open);
        assertEquals("https://example.com/app", started().getDataString());
        // No second intent is started, so the link's own zxing target is not launched.
        assertNull(started());
    }

    @Test
    public void phoneIsDialled() throws Exception {
        press("tel:+15551234567", R.string.detail_action_call);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the ending is checked, which leaves the URI's prefix free.
        assertTrue(dial.getDataString(), dial.getDataString().endsWith("+15551234567"));
    }

    @Test
    public void smsIsWritten() throws Exception {
        press("SMSTO:+15551234567:Hello there", R.string.detail_action_sms);
        Intent sms = started();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The number goes in an sms: URI and the body in the sms_body extra.
        assertEquals("sms:+15551234567", sms.getDataString());
        assertEquals("Hello there", sms.getStringExtra("sms_body"));
    }

    @Test
    public void emailIsWritten() throws Exception {
        press("mailto:someone@example.com?subject=Hi&body=Text", R.string.detail_action_email);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address is sent as a one-element EXTRA_EMAIL array; the subject and body come from
        // the mailto query.
        assertArrayEquals(new String[] {"someone@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactIsAddedAndCopiedAsVCard() throws Exception {
        // The vCard has two TEL lines, one EMAIL, one ADR and one URL, to show how each is mapped
        // into the insert intent.
        press("BEGIN:VCARD\nVERSION:3.0\nN:Doe;Jane\nFN:Jane Doe\nORG:Acme\nTITLE:Boss\nTEL;TYPE=WORK:+15550001\n"
                + "TEL;TYPE=CELL:+15550002\nEMAIL;TYPE=HOME:jane@example.com\nADR;TYPE=WORK:;;1 Main St;Springfield;IL;62701;USA\n"
                + "URL:https://jane.example.com\nEND:VCARD", R.string.detail_action_contact);
        Intent insert = started();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
        assertEquals("Jane Doe", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("Acme", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
        assertEquals("Boss", insert.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE));
        // The first TEL fills PHONE as TYPE_WORK. The second fills SECONDARY_PHONE, with CELL
        // mapped to TYPE_MOBILE.
        assertEquals("+15550001", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_WORK, insert.getIntExtra(ContactsContract.Intents.Insert.PHONE_TYPE, -1));
        assertEquals("+15550002", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, insert.getIntExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, -1));
        assertEquals("jane@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals(ContactsContract.CommonDataKinds.Email.TYPE_HOME, insert.getIntExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, -1));
        // The first two ADR fields, post office box and extended address, are empty here; the
        // remaining five are joined with newlines.
        assertEquals("1 Main St\nSpringfield\nIL\n62701\nUSA", insert.getStringExtra(ContactsContract.Intents.Insert.POSTAL));
        assertEquals(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK, insert.getIntExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, -1));
        // The website has no Insert extra of its own, so it travels as a data row under
        // Website.URL.
        List<ContentValues> data = insert.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA);
        assertEquals("https://jane.example.com", data.get(0).getAsString(ContactsContract.CommonDataKinds.Website.URL));

        press(R.string.detail_action_copy);
        // Copy yields the contact as vCard text, including the FN and cell phone lines.
        assertTrue(clip(), clip().startsWith("BEGIN:VCARD") && clip().contains("\nFN:Jane Doe\n") && clip().contains("\nTEL;TYPE=CELL:+15550002\n"));
    }

    @Test
    public void eventIsAddedToTheCalendar() throws Exception {
        press("BEGIN:VEVENT\nSUMMARY:Meeting\nDTSTART:20250301T100000Z\nDTEND:20250301T110000Z\nLOCATION:Room 1\n"
                + "DESCRIPTION:Talk\nEND:VEVENT", R.string.detail_action_calendar);
        Intent event = started();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("vnd.android.cursor.item/event", event.getType());
        assertEquals("Meeting", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Room 1", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("Talk", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // The start of that day in UTC is 1740787200 s; adding ten hours, 36000 s, gives
        // 1740823200000 ms. The end is one hour, 3600000 ms, later.
        assertEquals(1740823200000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1740826800000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

        // No calendar app: the error toast shows and the screen stays.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes starting an intent that nothing resolves throw, as when no
        // calendar app is installed, and the error toast follows.
        press(R.string.detail_action_calendar);
        assertEquals(screen.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placeIsShownOnAMapOrElseOnGoogleMaps() throws Exception {
        press("geo:48.8584,2.2945", R.string.detail_action_map);
        Intent map = started();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // A geo: URI for a map app is the first choice.
        assertEquals("geo:48.8584,2.2945", map.getDataString());

        // No map app: only a browser takes the link.
        shadowOf(app).checkActivities(true);
        // With activity checks on, only a browser with a VIEW filter for http is registered, so
        // the geo: intent can't resolve.
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        press(R.string.detail_action_map);
        // The fallback is the http Google Maps place page with the same coordinates.
        assertEquals("http://www.google.com/maps/place/48.8584,2.2945", started().getDataString());
    }

    @Test
    public void wifiIsSuggestedAndItsPasswordCopied() throws Exception {
        press("WIFI:S:HomeNet;T:WPA;P:secret123;;", R.string.detail_action_wifi);
        // Exactly one network suggestion is added, holding the SSID and the WPA passphrase.
        List<WifiNetworkSuggestion> suggested = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getNetworkSuggestions();
        assertEquals(1, suggested.size());
        assertEquals("HomeNet", suggested.get(0).getSsid());
        assertEquals("secret123", suggested.get(0).getPassphrase());
        assertEquals("secret123", clip());
        // The password is also copied and the Wi-Fi picker opened, with a toast naming the
        // network.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", started().getAction());
        assertEquals(screen.getString(R.string.paste_wifi_password_format, "HomeNet"), ShadowToast.getTextOfLatestToast());
    }
}
