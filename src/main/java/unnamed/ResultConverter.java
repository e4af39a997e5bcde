package unnamed;

import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;

import java.util.List;

/**
 * Kind 0 (target: the batch screen's ScreenComponent): turns its listed codes into history records
 * with star, saved image and note. Kinds 1 and 2 (target: Qr2HistoryActivity) take a search's
 * result: 1 shows the lists (then the clear button and the empty state follow), 2 logs the error
 * and ends the loading state.
 */
public final class ResultConverter implements Transformer, ValueConsumer {
    public final Object target;
    public final int kind;

    public ResultConverter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return MapOperator.toRecords(((ScreenComponent) target).helper, (List) value);
    }

    @Override
    public void accept(Object value) {
        Qr2HistoryActivity activity = (Qr2HistoryActivity) target;
        if (kind == 1) {
            activity.adapter.submit((HistoryUpdate) value, new TaskRunnable2(14, activity, value));
            return;
        }
        Logger2.printError((Throwable) value);
        activity.showLoading(false);
    }
}
