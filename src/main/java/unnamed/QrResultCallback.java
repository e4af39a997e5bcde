/*
 * Passes a scanned result's text to the presenter with the stored context, ignoring null results.
 */
package unnamed;

import android.content.Context;

public final class QrResultCallback extends ResultCallbackStub {
    public final Context context;
    public final ResultPresenter presenter;

    public QrResultCallback(ResultPresenter presenter, Context context) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final void onResult(ResultParcel barcode) {
        if (barcode == null) {
            return;
        }
        // Both flags are passed as true on every result.
        this.presenter.handleResult(this.context, barcode.text, true, true);
    }
}
