package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

import java.util.LinkedList;

/**
 * Batch mode: the camera keeps running and each new code (by text) is collected. A panel above the
 * root's bottom bar shows the count; its button opens the batch result screen (ClickActionHandler kind 2).
 */
public final class BatchController implements DataSource {
    public final Qr2MainActivity activity;
    public final ViewGroup root;
    /** The bottom navigation in root, whose top row the panel becomes. */
    public final ViewGroup bar;
    public final BatchListener listener;
    public final View panel;
    public final TextView countView;
    public final View resultButton;
    public LinkedList<EncodedResult> results = new LinkedList<>();

    public BatchController(Qr2MainActivity activity, ViewGroup root, BatchListener listener) {
        this.activity = activity;
        this.root = root;
        this.listener = listener;
        bar = root.findViewById(R.id.navigationMenuLayout);
        panel = LayoutInflater.from(activity).inflate(R.layout.qr2_main_batch_panel, bar, false);
        countView = panel.findViewById(R.id.tvBatchCount);
        resultButton = panel.findViewById(R.id.btnBatchResult);
        resultButton.setOnClickListener(new ClickActionHandler(2, this, activity));
        bar.addView(panel, 0);
        refresh();
    }

    /** Shows the current count; the result button works once there is a code. */
    public void refresh() {
        countView.setText(activity.getResources().getQuantityString(R.plurals.batch_code_count, results.size(), results.size()));
        resultButton.setEnabled(!results.isEmpty());
    }

    @Override
    public void onBarcodeDetected(EncodedResult result) {
        for (EncodedResult kept : results) {
            if (kept.text.equals(result.text)) return;
        }
        results.add(result);
        refresh();
        listener.onCodeAdded();
    }

    @Override
    public void release() {
        bar.removeView(panel);
    }
}
