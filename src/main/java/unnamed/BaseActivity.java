package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * Base of every screen: the light or dark theme from APPEARANCE_MODE (themeLight()/themeDark()
 * say which styles), the settings preferences (preferences = settings) and the app's analytics
 * holder, and back handling: onBackPressed asks handleBack() first when isBackEnabled().
 */
public class BaseActivity extends Activity {

    public PreferenceOwner preferences;
    public PreferenceOwner settings;
    public PreferencesHolder analytics;
    /** The theme set in onCreate (0 before), compared by ThemeUtil.applyTheme. */
    int appliedTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this, false);
        super.onCreate(savedInstanceState);
        preferences = new PreferenceOwner(this, 3);
        settings = preferences;
        analytics = AppServices.analyticsHolder;
    }

    public int themeLight() {
        return R.style.AppThemeLight;
    }

    public int themeDark() {
        return R.style.AppThemeDark;
    }

    /** Whether back goes through this screen's own handling before closing it. */
    public boolean isBackEnabled() {
        return true;
    }

    /** Handles back inside the screen; true when it did. */
    public boolean handleBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled() && handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    /** Shows the theme just chosen in settings: the screen is recreated once this call returns. */
    public void refreshAppearance() {
        new Handler(Looper.getMainLooper()).post(new Callback2(this, 0));
    }
}
