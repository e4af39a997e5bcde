/*
 * Applies the result of a batch-result load to Qr2BatchResultActivity, with mode choosing how the
 * value is read. In mode 1 the value is a list of BarcodeRecord. Each record is wrapped in a
 * ResultItem and the list goes to both adapters, then the badge and title are refreshed. In any
 * other mode the value is a Throwable, which is logged and reported with a short error toast.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BatchResultConsumer implements ValueConsumer {
    public final int mode;
    public final Qr2BatchResultActivity activity;

    public BatchResultConsumer(Qr2BatchResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 1:
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BarcodeRecord barcodeRecord = (BarcodeRecord) it.next();
                    // Every item is built with the first adapter's itemConfig, and the same list
                    // is submitted to both adapters.
                    arrayList.add(new ResultItem(barcodeRecord, activity.adapter.itemConfig));
                }
                activity.adapter.store.submitList(arrayList, null);
                activity.textAdapter.store.submitList(arrayList, null);
                ImageView imageView = activity.badgeView;
                if (imageView != null) {
                    // The badge shows only when the list is non-empty and the activity is in
                    // normal list mode. An empty list hides it in any mode.
                    imageView.setVisibility((list.isEmpty() || !activity.normalListMode) ? View.GONE : View.VISIBLE);
                }
                activity.updateTitle();
                return;
            default:
                Logger2.printError((Throwable) obj);
                DatabaseUtils.showMessage(this.activity, R.string.error, Toast.LENGTH_SHORT);
                return;
        }
    }
}
