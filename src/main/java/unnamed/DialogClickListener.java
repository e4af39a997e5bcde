/*
 * Click handler shared by two dialog fragments, with the type given at construction deciding how
 * fragment, view and object are cast. Type 0 serves the URL disclaimer: it saves the never-show
 * choice, runs the dialog's pending action or opens the URL, and dismisses. Every other type
 * serves the rating dialog: five stars log a store event and open the app's store page, fewer
 * stars log a feedback event and show a thanks toast.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.android.view.rating.StarRatingView;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the disclaimer branch and any other value the rating branch, so the constructor
     * arguments must fit that branch or the casts in onClick throw.
     */
    public final int type;
    public final DialogFragment fragment;
    public final View view;
    public final Object object;

    public DialogClickListener(DialogFragment fragment, View view, Object object, int type) {
        this.type = type;
        this.fragment = fragment;
        this.view = view;
        this.object = object;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                DisclaimerDialog dialog = (DisclaimerDialog) fragment;
                String url = (String) object;
                // Only a checked box writes the flag; an unchecked box leaves an earlier true
                // value in place.
                if (((CheckBox) view.findViewById(R.id.cbNeverShow)).isChecked()) {
                    PreferenceManager.getDefaultSharedPreferences(v.getContext().getApplicationContext()).edit()
                            .putBoolean("KEY_URL_DISCLAIMER_ALERT_NEVER_SHOW", true).apply();
                }
                // A pending action takes precedence over opening the URL directly
                PendingAction action = dialog.action;
                if (action != null) {
                    action.run();
                } else {
                    AppUtils.openUrl(dialog.getContext(), url);
                }
                dialog.dismiss();
                break;
            }

            default: {
                RatingDialog dialog = (RatingDialog) fragment;
                StarRatingView ratingView = (StarRatingView) view;
                EditText feedbackText = (EditText) object;
                // Without a handler nothing is logged, opened or shown, but the dialog is still
                // dismissed.
                if (dialog.handler != null) {
                    // Five stars lead to the store page, anything lower counts as feedback
                    if (ratingView.getStars() == 5) {
                        RatingHandler handler = dialog.handler;
                        AnalyticsHolder holder = handler.analyticsHolder;
                        // A null analytics holder skips only the event, not the navigation.
                        if (holder != null) {
                            ((FirebaseAnalytics) holder.analytics).logEvent("rating_store_rate", null);
                        }
                        Context context = handler.activity;
                        AppUtils.openPlayStore(context, context.getPackageName());
                    } else {
                        RatingHandler handler = dialog.handler;
                        feedbackText.getText().toString();
                        AnalyticsHolder holder = handler.analyticsHolder;
                        if (holder != null) {
                            ((FirebaseAnalytics) holder.analytics).logEvent("rating_feedback_ok", null);
                        }
                        UiUtils.showToast(handler.activity, R.string.rating_message_feedback_thanks, Toast.LENGTH_SHORT);
                    }
                }
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state.
                dialog.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
