/*
 * Routes a click to one of three screens by the kind fixed at construction: the batch-result
 * constructor keeps the kind given, the history-activity constructor shifts it by two, and the row
 * constructor always uses 4. target is cast back to the type that matches the kind.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;
import com.syravex.vision.barcode.qrgenerator.history.presentation.BarcodeGeneratorHistoryActivity;

/**
 * Clicks on the list screens, by kind:
 * 0 batch result: switch between the code list and the text list; 1 batch result: share the codes'
 * texts; 2 created-codes history: back; 3 created-codes history: delete mode on or off;
 * 4 a created-codes history row: show the code again, or delete the row in delete mode.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final View row;

    public ClickHandler(Qr2BatchResultActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
        this.row = null;
    }

    public ClickHandler(BarcodeGeneratorHistoryActivity activity, int kind) {
        // Shifted past the batch-result kinds: 0 becomes 2 (back) and 1 becomes 3 (delete mode).
        this.kind = kind + 2;
        this.target = activity;
        this.row = null;
    }

    public ClickHandler(HistoryAdapter adapter, View row) {
        this.kind = 4;
        this.target = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Qr2BatchResultActivity activity = (Qr2BatchResultActivity) target;
                activity.normalListMode = !activity.normalListMode;
                // The mode is flipped first so updateListView redraws the list in the new mode.
                activity.updateListView();
                return;
            }
            case 1: {
                Qr2BatchResultActivity activity = (Qr2BatchResultActivity) target;
                // One text per line: codes "a" and "b" share as "a\nb".
                AppUtils.shareText(activity, TextUtils.join("\n", activity.barcodeList));
                return;
            }
            case 2:
                ((BarcodeGeneratorHistoryActivity) target).finish();
                return;
            case 3: {
                BarcodeGeneratorHistoryActivity activity = (BarcodeGeneratorHistoryActivity) target;
                // The view's selected flag holds the mode; the adapter gets a copy that row clicks
                // read to choose between show and delete.
                boolean deleteMode = !activity.deleteView.isSelected();
                activity.deleteView.setSelected(deleteMode);
                activity.adapter.deleteMode = deleteMode;
                return;
            }
            default: {
                HistoryAdapter adapter = (HistoryAdapter) target;
                // The row's entry is read from its tag under the tvContent id; the row must have
                // been tagged with that key.
                BarcodeGeneratorEntry entry = (BarcodeGeneratorEntry) row.getTag(com.galdelia.qrcode.barcode.reader.R.id.tvContent);
                BarcodeGeneratorHistoryActivity activity = (BarcodeGeneratorHistoryActivity) adapter.view;
                if (!adapter.deleteMode) {
                    new ClickActionHandler(activity, entry).onClick(view);
                    return;
                }
                // In delete mode, MultiTask kind 19 with the presenter and the entry's raw text
                // runs in the background, and MultiTask kind 1 with the activity and the entry is
                // passed as the second argument.
                RecordListActivity.runInBackground(
                        () -> new MultiTask(19, activity.presenter, entry.result.raw).run(),
                        new MultiTask(1, activity, entry));
            }
        }
    }
}
