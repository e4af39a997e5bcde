package unnamed;

import android.view.View;

import java.util.Date;

/**
 * The update button of the main screen's update banner: opens the store page of the new package
 * and keeps the prompt away for the long opt-out period. An optional update's banner closes; a
 * required one stays.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final PreferenceOwner owner;
    public final AppPreferences preferences;
    public final String pkg;
    public final boolean required;
    public final View banner;

    public UpdateClickListener(PreferenceOwner owner, AppPreferences preferences, String pkg, boolean required, View banner) {
        this.owner = owner;
        this.preferences = preferences;
        this.pkg = pkg;
        this.required = required;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openPlayStore(v.getContext(), pkg);
        long optOutDays = RemoteConfig.getInstance().getLong("update_new_opt_out_long_days");
        preferences.prefs.edit().putLong("APP_UPDATE_NEW_SHOW_DATE",
                new Date().getTime() + optOutDays * 24L * 60L * 60L * 1000L).apply();
        if (!required) {
            banner.setVisibility(View.GONE);
        }
    }
}
