/*
 * Runs one of several main-activity actions, chosen by kind, on the activity it holds. Kind 0 sets
 * the cropper's limits from the navigation bar and root padding. Kinds 1 to 3 ask for camera
 * permission, close the activity or show the permission view. Any other kind decides from remote
 * config whether and how to offer an app update.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

import java.util.Date;
import java.util.Locale;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final Qr2MainActivity activity;

    public MainActivityTask(final Qr2MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Qr2MainActivity qr2MainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // In landscape the navigation bar's width bounds left and right.
                // Otherwise its height adds to the top limit, e.g. topInset 24 + bar 56 = 80 px.
                // The sizes read 0 before layout.
                if (qr2MainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    qr2MainActivity.cropper.setLimitLeftRight(qr2MainActivity.findViewById(R.id.navigationMenuLayout).getWidth());
                    qr2MainActivity.cropper.setLimitTopBottom(qr2MainActivity.mainRootView.getPaddingTop());
                    return;
                }
                qr2MainActivity.cropper.setLimitTopBottom(qr2MainActivity.mainRootView.getPaddingTop() + qr2MainActivity.findViewById(R.id.navigationMenuLayout).getHeight());
                // In portrait the side limit is the medium dimension rather than a measured view.
                qr2MainActivity.cropper.setLimitLeftRight(qr2MainActivity.getResources().getDimensionPixelSize(R.dimen.medium));
                return;
            }
            case 1: {
                AppUtils.requestPermissionsIfNeeded(qr2MainActivity, new String[] { "android.permission.CAMERA" }, 31);
                return;
            }
            case 2: {
                qr2MainActivity.finish();
                return;
            }
            case 3: {
                qr2MainActivity.showPermissionView();
                return;
            }
            default: {
                final PreferenceOwner preferenceOwner = new PreferenceOwner(24, qr2MainActivity, new UpdateListener(qr2MainActivity));
                // Users on their first launch never get an update prompt.
                if (Qr2App.instance.versionInfo.launchCount == 1) {
                    Logger2.tag("config").warn("This is the first time user -> no update requirement should be considered!");
                    return;
                }
                Logger2.tag("config").warn("checking for app updates from fetched config");
                // Each remote check below returns early, so the prompt shows only when all of them
                // pass.
                if (!RemoteConfig.getInstance().getBoolean("update_new_show")) {
                    return;
                }
                final String whitelist = RemoteConfig.getInstance().getString("update_new_lngs_white").toLowerCase(Locale.ROOT);
                boolean contains;
                // An empty whitelist allows every language. Otherwise the test is a substring
                // match, so whitelist en,de with language de passes.
                if (whitelist.isEmpty()) {
                    contains = true;
                } else {
                    contains = whitelist.contains(Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT));
                }
                if (!contains) {
                    return;
                }
                final String language = Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT);
                // The blacklist uses the same substring test and is checked after the whitelist,
                // so a language in both lists is blocked.
                if (RemoteConfig.getInstance().getString("update_new_lngs_black").toLowerCase(Locale.ROOT).contains(language)) {
                    return;
                }
                final boolean required = RemoteConfig.getInstance().getBoolean("update_new_required");
                final AppPreferences appPreferences = new AppPreferences(qr2MainActivity, 0);
                // An optional update is skipped while the stored show date lies in the future. A
                // missing date reads 0 and passes, and a required update ignores the date.
                if (!required && appPreferences.prefs.getLong("APP_UPDATE_NEW_SHOW_DATE", 0L) > new Date().getTime()) {
                    return;
                }
                final String updatePackage = RemoteConfig.getInstance().getString("update_new_pkg");
                // An empty or missing package name stops here.
                if (TextUtils.isEmpty(updatePackage)) {
                    return;
                }
                // The alert type is compared ignoring case. Snackbar inflates the banner stub, and
                // any other value shows the dialog.
                if ("snackbar".equalsIgnoreCase(RemoteConfig.getInstance().getString("update_new_alert_type"))) {
                    // The menu layout's transition is set to 500 ms before the banner is inflated,
                    // so the layout change uses that duration.
                    final LayoutTransition layoutTransition = ((ViewGroup) qr2MainActivity.findViewById(R.id.navigationMenuLayout)).getLayoutTransition();
                    if (layoutTransition != null) {
                        layoutTransition.setDuration(500L);
                    }
                    final View view = ((ViewStub) qr2MainActivity.findViewById(R.id.vsAppUpdate)).inflate();
                    // The button listener gets the same preferences, package and required flag
                    // that the dialog would get.
                    view.findViewById(R.id.btnAction).setOnClickListener(new UpdateClickListener(preferenceOwner, appPreferences, updatePackage, required, view));
                } else {
                    preferenceOwner.showUpdateDialog(appPreferences, updatePackage, required);
                }
                return;
            }
        }
    }
}
