/*
 * Routes the history screen's button clicks by kind and hosts the filter picker. A click closes
 * the screen, opens FilterDialog, or asks before wiping the history. A confirmed wipe hands
 * deleteAll and the activity's onDataChanged to RecordListActivity.runInBackground. FilterDialog
 * reads and writes the activity's filterType field directly, then runs the search again with the
 * current input so the list follows the new filter.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;

/**
 * The history screen's buttons: 0 back to the scanner (the empty view's Scan), 1 the type filter,
 * 2 clear the whole history after a confirmation.
 */
public final class ActionListener implements View.OnClickListener {

    public final Qr2HistoryActivity activity;
    public final int kind;

    public ActionListener(Qr2HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 or 1 falls to the delete branch, so kind 2 is never tested by
        // value.
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                new FilterDialog().show(activity.getFragmentManager(), "filter");
                return;
            default:
                // Nothing is deleted until OK is pressed. Cancel has a null listener, so it only
                // closes the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.delete_all_history_confirm)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> RecordListActivity.runInBackground(
                                () -> activity.component.helper.deleteAll(),
                                activity::onDataChanged))
                        .show();
        }
    }

    /**
     * Picks the history's filter: all codes (-1), favourites (Qr2HistoryActivity.DEFAULT_FILTER)
     * or one content type (1 to 11, Qr2HistoryActivity.toBarcodeType).
     */
    public static final class FilterDialog extends DialogFragment {

        /**
         * The order of this array is the contract. Item index i stands for filter i - 1, so
         * reordering labels changes which filter each choice applies.
         */
        private static final int[] LABELS = {
                R.string.filter_all, R.string.filter_favorites, R.string.filter_url, R.string.filter_text,
                R.string.filter_product, R.string.filter_wifi, R.string.filter_contact, R.string.filter_email,
                R.string.filter_phone, R.string.filter_sms, R.string.filter_event, R.string.filter_geo,
                R.string.filter_isbn};

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The cast assumes the dialog is only shown from Qr2HistoryActivity, as kind 1 does.
            // Any other host throws ClassCastException.
            Qr2HistoryActivity activity = (Qr2HistoryActivity) getActivity();
            String[] items = new String[LABELS.length];
            for (int i = 0; i < LABELS.length; i++) {
                items[i] = activity.getString(LABELS[i]);
            }
            // Item i is filter i - 1.
            return new AlertDialog.Builder(activity)
                    .setTitle(R.string.filter_title)
                    .setSingleChoiceItems(items, activity.filterType + 1, (dialog, which) -> {
                        // For example, picking the third item (filter_url) sets filterType to 1.
                        activity.filterType = which - 1;
                        // The filter button is marked selected for every choice except "all" (-1).
                        activity.btnFilter.setSelected(activity.filterType != -1);
                        // The search runs after filterType is updated, so it uses the new filter.
                        activity.searchWithInputText();
                        dismiss();
                    })
                    .create();
        }
    }
}
