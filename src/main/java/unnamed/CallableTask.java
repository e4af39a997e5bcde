package unnamed;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * One value computed on demand, chosen by kind. 2: Crashlytics' check of the previous run's crash
 * marker (crash reports go nowhere here: no crash). 4: the scan result itself (first). 6: the
 * created-codes history row of the text in first. 3 (detector, result, source): the scanned code's
 * history record, after BarcodeDraft.load saved it (only when HISTORY_ENABLED).
 */
public final class CallableTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallableTask(Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = null;
        this.third = null;
    }

    public CallableTask(Object detector, Object result, Object source) {
        this.kind = 3;
        this.first = detector;
        this.second = result;
        this.third = source;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                return Boolean.FALSE;
            case 3: {
                BarcodeRecord record = new BarcodeRecord();
                record.barcode = (EncodedResult) second;
                record.date = new Date();
                return record;
            }
            case 4:
                return first;
            default:
                return new ScanResult((String) first, BarcodeFormat2.QR_CODE.code, System.currentTimeMillis());
        }
    }
}
