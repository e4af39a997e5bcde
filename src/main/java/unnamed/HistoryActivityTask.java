/*
 * Runnable that performs one of several deferred actions on Qr2HistoryActivity, chosen by mode.
 * Mode 0 refreshes the list state, mode 1 retries an export, and mode 2 attaches a watcher to the
 * search field. Any other mode shows the shared import progress dialog.
 */
package unnamed;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;

public final class HistoryActivityTask implements Runnable {
    public final int mode;
    public final Qr2HistoryActivity activity;

    public HistoryActivityTask(Qr2HistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Updates the empty state and hides the loader before refreshing the adapter.
                this.activity.updateEmptyState();
                this.activity.showLoading(false);
                this.activity.adapter.refresh();
                return;
            case 1:
                this.activity.presenter.retryExport();
                return;
            case 2:
                this.activity.searchField.addTextChangedListener(new UrlTextWatcher(this.activity, 0));
                return;
            default:
                // Shows the dialog only when the progress flag is set and the dialog is not
                // already visible, so repeated posts do not show it again. Any exception from
                // show() is ignored.
                if (!DatabaseUtils.progressShowing || DatabaseUtils.progressDialog.isShowing()) {
                    return;
                }
                try {
                    DatabaseUtils.progressDialog.setCancelable(false);
                    DatabaseUtils.progressDialog.setMessage(this.activity.getString(R.string.import_csv));
                    DatabaseUtils.progressDialog.show();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
