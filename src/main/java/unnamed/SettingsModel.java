package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The ads and purchase state, on the "ad_settings" preferences (kind 0, from a Context): ads show
 * unless Pro was bought (is_pro) or the user predates the ads (OLD_USER_BEFORE_AD). Only a
 * completed purchase sets is_pro. Made from any other object (kind 1) it is the banner host of a
 * screen without margins of its own: the screen's ad container shows only with a banner. The
 * crash handler's reporter role keeps nothing.
 */
public final class SettingsModel implements BannerHost {
    public final int kind;
    public final Object host;
    public final Object preferenceStore;

    public SettingsModel(Context context) {
        this.kind = 0;
        this.host = null;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        this.preferenceStore = new PreferenceStore(prefs);
    }

    public SettingsModel(Object host) {
        this.kind = 1;
        this.host = host;
        this.preferenceStore = null;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) ((PreferenceStore) preferenceStore).preferences;
    }

    /** The Pro item is offered to everyone who sees ads at all. */
    public boolean isBillingEnabled() {
        return !prefs().getBoolean("OLD_USER_BEFORE_AD", false);
    }

    public boolean isEnabled() {
        SharedPreferences prefs = prefs();
        return !prefs.getBoolean("is_pro", false) && !prefs.getBoolean("OLD_USER_BEFORE_AD", false);
    }

    public boolean shouldShowAds() {
        return isEnabled();
    }

    @Override
    public void applyBannerMargin() {
        ((Activity) host).findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
    }

    @Override
    public void resetBottomMargin() {
        ((Activity) host).findViewById(R.id.adContainer).setVisibility(View.GONE);
    }

    /** Crash reports go nowhere here: a log line. */
    public void reportCrash(Object logger, Thread thread, Throwable error) {
        Log.w("SettingsModel", "crash in " + thread.getName(), error);
    }
}
