/*
 * Builds the settings screen: each check box is loaded from a stored preference and gets a
 * listener whose integer code picks the setting it writes. Most boxes read settingsPrefs, but
 * batch mode reads a separate PreferenceHolder. Clicks on rows go to SettingsClickListener codes,
 * and the search engine and Amazon labels are filled by the two update methods, which can be
 * called again to refresh them. A remote config flag and a stored date decide whether an app
 * update banner is inflated. onDestroy cancels the store controller's pending task.
 */
package com.galdelia.qrcode.barcode.reader.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import java.util.Date;

import unnamed.AmazonDomain;
import unnamed.BarcodeStoreController;
import unnamed.BooleanHolder;
import unnamed.FileUtils;
import unnamed.HistoryManager;
import unnamed.PendingTask;
import unnamed.PreferenceCheckedListener;
import unnamed.PreferenceHolder;
import unnamed.PreferenceOwner;
import unnamed.Preconditions;
import unnamed.RemoteConfig;
import unnamed.SearchEngine;
import unnamed.SettingsCheckedListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsModel;
import unnamed.Callback2;
import unnamed.TextSink;
import unnamed.ToolbarScrollListener;

public class Qr2SettingsActivity extends TextSink {

    public static final int defaultFlag = 0;

    /**
     * Built in onCreate with code 3; its prefs back most check boxes, and its holder supplies the
     * search engine value.
     */
    public PreferenceOwner settingsPrefs;

    /**
     * Kept as fields so updateSearchEngine and updateAmazonCountry can rewrite the labels after
     * onCreate.
     */
    public TextView searchEngineView;
    public TextView amazonCountryView;

    /**
     * Kept so onDestroy can remove its delayed task from its handler.
     */
    public BarcodeStoreController proItemController;

    @Override
    public final boolean isFeatureActive() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qr2_setting_activity);
        Context ctx = this.getApplicationContext();
        SettingsModel p = new SettingsModel(ctx);
        View pro = this.findViewById(R.id.itemPro);
        View proPurch = this.findViewById(R.id.tvAlreadyPremiumVersion);
        // The controller gets both the buy row and the already-premium label, so it can decide
        // which one to show.
        this.proItemController = new BarcodeStoreController(this, p, pro, proPurch);
        this.settingsPrefs = new PreferenceOwner(this, 3);
        PreferenceHolder settings = new PreferenceHolder(this);

        this.findViewById(R.id.ivBack).setOnClickListener(new SettingsClickListener(this, 0));
        CheckBox cbDarkmode = this.findViewById(R.id.cbDarkMode);
        // The dark mode box is set up in a task posted to the box, so it runs on the UI thread
        // after onCreate returns rather than during it.
        cbDarkmode.post(new PendingTask(this, cbDarkmode, this, 3));

        CheckBox cbShowScanningEffect = this.findViewById(R.id.cbShowScanningEffect);
        // Defaults differ per box: vibrate starts checked when unset, and every other box starts
        // unchecked.
        cbShowScanningEffect.setChecked(this.settingsPrefs.prefs.getBoolean("SHOW_SCANNING_EFFECT", false));
        cbShowScanningEffect.setOnCheckedChangeListener(new SettingsCheckedListener(this, 4));

        CheckBox cbBatchMode = this.findViewById(R.id.cbBatchModeAtStartup);
        cbBatchMode.setChecked(settings.preferences.getBoolean("KEY_BATCH_MODE_AT_STARTUP", false));
        cbBatchMode.setOnCheckedChangeListener(new PreferenceCheckedListener(settings, 0));

        CheckBox cbBeep = this.findViewById(R.id.cbSound);
        cbBeep.setChecked(this.settingsPrefs.prefs.getBoolean("BEEP", false));
        cbBeep.setOnCheckedChangeListener(new SettingsCheckedListener(this, 5));


        CheckBox cbVibrate = this.findViewById(R.id.cbVibrate);
        cbVibrate.setChecked(this.settingsPrefs.prefs.getBoolean("VIBRATE", true));
        cbVibrate.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));

        CheckBox cbCopy = this.findViewById(R.id.cbClipboard);
        cbCopy.setChecked(this.settingsPrefs.prefs.getBoolean("COPY_CLIPBOARD", false));
        cbCopy.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));

        CheckBox cbAutoOpen = this.findViewById(R.id.cbAutoOpenUrl);
        cbAutoOpen.setChecked(this.settingsPrefs.prefs.getBoolean("AUTO_OPEN_URL", false));
        cbAutoOpen.setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));

        CheckBox cbBrowse = this.findViewById(R.id.cbSystemBrowser);
        cbBrowse.setChecked(this.settingsPrefs.prefs.getBoolean("USER_SYSTEM_BROWSER", false));
        cbBrowse.setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));

        // Rating and share rows are hidden when the ad_settings file marks this user
        // OLD_USER_BEFORE_AD; otherwise they are shown and wired.
        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        View rating = this.findViewById(R.id.itemRating);
        View share = this.findViewById(R.id.itemShare);
        if (prefs.getBoolean("OLD_USER_BEFORE_AD", false)) {
            Preconditions.setVisible(false, rating, share);
        } else {
            Preconditions.setVisible(true, rating, share);
            rating.setOnClickListener(new SettingsClickListener(this, 1));
            share.findViewById(R.id.itemShare).setOnClickListener(new SettingsClickListener(this, 3));
        }
        this.findViewById(R.id.itemFeedback).setOnClickListener(new SettingsClickListener(this, 4));
        this.findViewById(R.id.itemPrivacyPolicy).setOnClickListener(new SettingsClickListener(this, 5));


        this.searchEngineView = this.findViewById(R.id.tvSearchEngine);
        this.searchEngineView.setOnClickListener(new SettingsClickListener(this, 6));
        this.updateSearchEngine();


        View toolbar = this.findViewById(R.id.llToolbar);
        ScrollView scrollView = this.findViewById(R.id.settingContainer);
        // The flag starts false and is shared with the scroll listener, which reads and updates it
        // as the page scrolls.
        BooleanHolder toolbarRaised = new BooleanHolder();
        toolbarRaised.value = false;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(toolbarRaised, scrollView, toolbar));


        this.amazonCountryView = this.findViewById(R.id.tvAmazonCountry);
        this.updateAmazonCountry();
        this.amazonCountryView.setOnClickListener(new SettingsClickListener(this, 2));



        // The banner needs the remote flag on and a stored show date no later than now plus the
        // opt-out days in milliseconds: 7 days adds 7 × 86,400,000 = 604,800,000 ms. An unset date
        // reads as 0 and so passes.
        if (RemoteConfig.getInstance().getBoolean("update_new_show")) {
            SharedPreferences prefSettings = PreferenceManager.getDefaultSharedPreferences(this);
            // optOutDays is a long, so the product below is computed in long arithmetic.
            long optOutDays = RemoteConfig.getInstance().getLong("update_new_opt_out_days");

            if (prefSettings.getLong("APP_UPDATE_NEW_SHOW_DATE", 0)
                    <= optOutDays * 24 * 60 * 60 * 1000 + new Date().getTime()) {
                ViewStub viewStub = this.findViewById(R.id.vsAppUpdate);
                // The stub is inflated only in this branch, so btnAction exists only when the
                // banner is shown.
                View inflated = viewStub.inflate();
                inflated.findViewById(R.id.btnAction).setOnClickListener(new SettingsClickListener(this, 7));
            }

        }


    }

    /**
     * AMAZON_DOMAIN is read with a null default, and FileUtils.toAmazonDomain maps it to a domain
     * whose title resource appears in brackets after the Amazon label.
     */
    public final void updateAmazonCountry() {
        AmazonDomain domain = FileUtils.toAmazonDomain(this.settingsPrefs.prefs.getString("AMAZON_DOMAIN", null));
        this.amazonCountryView.setText(this.getString(R.string.amazon) + " (" + this.getString(domain.titleRes) + ")");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the controller's delayed task stops it from running after this activity is
        // destroyed.
        BarcodeStoreController controller = this.proItemController;
        ((Handler) controller.handler).removeCallbacks((Callback2) controller.delayedTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the settings screen each time it comes to the front, not only when it is first
        // created.
        HistoryManager.current().tracker.logScreen("settings");
    }


    /** The dark mode box changed: the screen is made again in the chosen theme. */
    public final void refreshAppearance() {
        recreate();
    }

    public final void updateSearchEngine() {
            // The value is read from the holder of settingsPrefs, not from its prefs field.
            String val = ((PreferenceHolder) this.settingsPrefs.holder).preferences.getString("SEARCH_ENGINE", null);
            SearchEngine engine;
            // A null or empty value falls back to Google; any other value must be an exact
            // SearchEngine constant name, or valueOf throws IllegalArgumentException.
            if (TextUtils.isEmpty(val)) engine = SearchEngine.Google;
            else  engine = SearchEngine.valueOf(val);
            this.searchEngineView.setText(this.getString(R.string.search_engine) + " - " + this.getString(engine.titleRes));
    }


}
