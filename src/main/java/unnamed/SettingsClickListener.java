/*
 * Handles taps on the settings screen's rows by the kind fixed at construction. Some rows finish
 * the activity or open a store or web page. Others open a single-choice dialog whose tapped
 * position is passed to a SupportFeedbackAction. The feedback row first reads the saved scans on a
 * new thread and hands them to the action back on the main thread. The update row writes a
 * hide-until time into the default preferences and hides its own parent view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The clicks of the settings screen: 0 back, 1 rate, 2 Amazon country chooser, 3 share the app,
 * 4 feedback (with the last scans), 5 privacy policy, 6 search engine chooser, 7 the update row.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Qr2SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(Qr2SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The default preferences hold the stored domain and the stored search engine that are
        // read below, and they receive the update row's hide-until time.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                AppUtils.openPlayStore(activity, activity.getPackageName());
                return;
            case 2: {
                // The dialog's pre-checked item is the stored domain's ordinal, which lines up
                // with the labels because both come from values() in the same order.
                AmazonDomain current = FileUtils.toAmazonDomain(prefs.getString("AMAZON_DOMAIN", null));
                AmazonDomain[] domains = AmazonDomain.values();
                String[] labels = new String[domains.length];
                for (int i = 0; i < domains.length; i++) {
                    labels[i] = activity.getString(domains[i].titleRes);
                }
                // Action kind 2 is the one that receives the tapped domain position.
                showChooser(R.string.amazon, labels, current.ordinal(), new SupportFeedbackAction(activity, 2));
                return;
            }
            case 3:
                AppUtils.shareText(activity, activity.getString(R.string.app_name)
                        + " - https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                return;
            case 4:
                loadRecentScans(new SupportFeedbackAction(activity, 0));
                return;
            case 5:
                AppUtils.openUrl(activity, activity.getString(R.string.privacy_policy_url));
                return;
            case 6: {
                String stored = prefs.getString("SEARCH_ENGINE", null);
                // A missing or empty stored name falls back to the Google constant. Any other
                // stored string is turned back into a constant by valueOf, so it has to match a
                // constant name exactly.
                SearchEngine current = TextUtils.isEmpty(stored) ? SearchEngine.Google : SearchEngine.valueOf(stored);
                SearchEngine[] engines = SearchEngine.values();
                String[] labels = new String[engines.length];
                for (int i = 0; i < engines.length; i++) {
                    labels[i] = activity.getString(engines[i].titleRes);
                }
                // Action kind 1 receives the tapped engine position; the pre-checked item is the
                // current engine's ordinal.
                showChooser(R.string.search_engine, labels, current.ordinal(), new SupportFeedbackAction(activity, 1));
                return;
            }
            default: {
                // The update row: the store page of the new package, then the row stays away for
                // the long opt-out period.
                AppUtils.openPlayStore(activity, RemoteConfig.getInstance().getString("update_new_pkg"));
                // The long days value is turned into milliseconds and added to now. For example, 7
                // days gives 7 × 86,400,000 = 604,800,000 ms past the current time.
                long optOutDays = RemoteConfig.getInstance().getLong("update_new_opt_out_long_days");
                prefs.edit().putLong("APP_UPDATE_NEW_SHOW_DATE",
                        new Date().getTime() + optOutDays * 24L * 60L * 60L * 1000L).apply();
                ((View) v.getParent()).setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Reads the saved scans, newest first, off the main thread and hands them to the feedback
     * action on the main thread.
     */
    private void loadRecentScans(SupportFeedbackAction action) {
        // The database read runs on a separate named thread so the click returns at once. The
        // result is passed back through runOnUiThread.
        new Thread(() -> {
            List rows = Qr2AppDatabase.instance.starDao().findByRawValue("%");
            BarcodeMapper mapper = new BarcodeMapper();
            ArrayList records = new ArrayList();
            // Each row is mapped by BarcodeMapper into a record, keeping the order findByRawValue
            // returned them in.
            for (Object row : rows) {
                records.add(mapper.map(row));
            }
            // runOnUiThread runs the action on the main thread, where Android requires view work
            // to happen.
            activity.runOnUiThread(() -> action.accept(records));
        }, "feedback-scans").start();
    }

    /** A single-choice dialog; the chosen position goes to the action, which stores it. */
    private void showChooser(int titleRes, String[] labels, int checked, SupportFeedbackAction action) {
        // Builds a dialog with the labels as radio items and the current choice already checked.
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // A tap passes the position to the action before the dialog is dismissed, so
                    // one tap both records the choice and closes the dialog. Cancel only closes it
                    // and never reaches the action.
                    action.accept(which);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
