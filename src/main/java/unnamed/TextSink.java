package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * A screen that can open links: send(url), show(text) and openUrl(url) load the link in the
 * in-app browser (BrowserFragment in webViewFragmentContainer, tag "browser"), or in the system browser
 * when USER_SYSTEM_BROWSER is set or the screen has no in-app browser (isFeatureActive() false, or
 * no container). Back closes an open browser first.
 */
public class TextSink extends BaseActivity implements BrowserHost {

    /** Whether this screen shows links in the in-app browser. */
    public boolean isFeatureActive() {
        return true;
    }

    public void send(String url) {
        View container = findViewById(R.id.webViewFragmentContainer);
        boolean systemBrowser = preferences.delegate.getBoolean("USER_SYSTEM_BROWSER", false);
        if (systemBrowser || !isFeatureActive() || container == null) {
            AppUtils.openUrl(this, url);
            return;
        }
        try {
            getFragmentManager().beginTransaction()
                    .replace(R.id.webViewFragmentContainer, BrowserFragment.newInstance(url), "browser")
                    .commitAllowingStateLoss();
            container.setVisibility(View.VISIBLE);
        } catch (IllegalStateException e) {
            Logger2.printError(e);
        }
    }

    public void show(String text) {
        send(text);
    }

    public void openUrl(String url) {
        send(url);
    }

    /** Closes the in-app browser; false when none was open. */
    public boolean finishScreen() {
        FragmentManager manager = getFragmentManager();
        Fragment browser = manager.findFragmentByTag("browser");
        if (browser == null) {
            return false;
        }
        try {
            manager.beginTransaction().remove(browser).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logger2.printError(e);
        }
        View container = findViewById(R.id.webViewFragmentContainer);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled() && finishScreen()) {
            return;
        }
        super.onBackPressed();
    }
}
