package unnamed;

import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorListActivity;

/**
 * The create list's "view all" button: ActivityClickListener kind 2 under the name HistoryUpdater
 * uses.
 */
public final class ViewAllListener extends ActivityClickListener {
    public ViewAllListener(Qr2GeneratorListActivity activity, int kind) {
        super(activity, kind);
    }
}
