package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;

/**
 * The batch result's text mode: one line of text per code; a tap opens the code's detail. A
 * failure while opening goes to the error consumer.
 */
public final class TextAdapter extends ResultViewModel {

    public final Qr2BatchResultActivity activity;
    public final ValueConsumer errorConsumer;

    public TextAdapter(Qr2BatchResultActivity activity, ValueConsumer errorConsumer) {
        this.activity = activity;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.qr2_batch_result_text_item, parent, false);
        BarcodeRecord record = ((ResultItem) store.items.get(position)).record;
        ((TextView) row.findViewById(R.id.tvContent)).setText(record.barcode.text);
        row.setOnClickListener(v -> {
            try {
                new TaskRunnable2(13, activity, record).run();
            } catch (Throwable t) {
                errorConsumer.accept(t);
            }
        });
        return row;
    }
}
