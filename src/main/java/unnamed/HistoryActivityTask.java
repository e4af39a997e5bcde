package unnamed;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;

public final class HistoryActivityTask implements Runnable {
    public final int mode;
    public final Qr2HistoryActivity activity;

    public HistoryActivityTask(Qr2HistoryActivity ui, int i) {
        this.mode = i;
        this.activity = ui;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Qr2HistoryActivity ui = this.activity;
                int i = Qr2HistoryActivity.DEFAULT_FILTER;
                ui.updateEmptyState();
                this.activity.showLoading(false);
                this.activity.historyAdapter.refresh();
                return;
            case 1:
                this.activity.presenter.reload();
                return;
            case 2:
                this.activity.searchField.addTextChangedListener(new UrlTextWatcher(this.activity, 0));
                return;
            default:
                if (!gu1.i || gu1.j.isShowing()) {
                    return;
                }
                try {
                    gu1.j.setCancelable(false);
                    gu1.j.setMessage(this.activity.getString(R.string.import_csv));
                    gu1.j.show();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
