package unnamed;

import android.widget.ImageView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BatchResultConsumer implements ValueConsumer {
    public final int mode;
    public final Qr2BatchResultActivity activity;

    public BatchResultConsumer(Qr2BatchResultActivity ui, int i) {
        this.mode = i;
        this.activity = ui;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 1:
                List list = (List) obj;
                int i2 = Qr2BatchResultActivity.RESULT_CANCELED_CODE;
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Qr2BatchResultActivity ui = this.activity;
                    BarcodeRecord barcodeRecord = (BarcodeRecord) it.next();
                    int i3 = Qr2BatchResultActivity.RESULT_CANCELED_CODE;
                    arrayList.add(new ResultItem(barcodeRecord, ui.adapter.itemConfig));
                }
                Qr2BatchResultActivity ui2 = this.activity;
                ui2.adapter.store.submitList(arrayList, null);
                ui2.textAdapter.store.submitList(arrayList, null);
                ImageView imageView = ui2.badgeView;
                if (imageView != null) {
                    imageView.setVisibility((list.isEmpty() || !ui2.normalListMode) ? 8 : 0);
                }
                ui2.updateTitle();
                return;
            default:
                Throwable th = (Throwable) obj;
                int i = Qr2BatchResultActivity.RESULT_CANCELED_CODE;
                Logger2.printError(th);
                DatabaseUtils.showMessage(this.activity, R.string.error, 0);
                return;
        }
    }
}
