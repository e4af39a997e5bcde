/*
 * Acts as one step of the gallery detection pipeline, with mode choosing its role. As a
 * transformer, mode 0 passes a decoded result to the activity's historySaver, observes that on
 * AppSchedulers.worker, and combines it with a task built from the same result. Any other mode
 * takes a Bitmap, builds a loader chain and ends it with a new mode-0 instance. As a consumer,
 * mode 2 shows a list of results on the activity, and any other mode treats the value as an error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.gallerydetection.Qr2ImageDetectionActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ScanResultStep implements Transformer, ValueConsumer {

    public final Qr2ImageDetectionActivity activity;
    public final int mode;

    public ScanResultStep(Qr2ImageDetectionActivity qr2ImageDetectionActivity, int mode) {
        this.mode = mode;
        this.activity = qr2ImageDetectionActivity;
    }

    @Override
    public Object apply(Object obj) {
        switch (mode) {
            case 0: {
                EncodedResult barcodeResult = (EncodedResult) obj;
                ScanResultSource dataSource = activity.historySaver.decode(barcodeResult).observeOn(AppSchedulers.worker);
                ScanResultFilter filter = new ScanResultFilter(dataSource, 3);
                CallableTask resultCall = new CallableTask(barcodeResult, 4);
                ResultOperator operator = new ResultOperator(resultCall, 2);
                return new ResultSubscription(1, operator, filter);
            }
            default: {
                Bitmap bmp = (Bitmap) obj;
                ResultBitmapLoader qr2Scanner = new ResultBitmapLoader(6, activity, bmp);
                ResultOperator loaderOperator = new ResultOperator(qr2Scanner, 2);
                TaskDispatcher asIterable = new TaskDispatcher(19);
                ResultPipeline decoder = new ResultPipeline(loaderOperator, asIterable);
                // The chain ends in a mode-0 step, so the first branch of apply handles what the
                // decoder produces.
                ScanResultStep response = new ScanResultStep(activity, 0);
                return new ResultOperator(new ResultChain(decoder, response), 0);
            }
        }
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 2: {
                List barcodeResults = (List) o;
                // The spinner and the empty view are both hidden first, and the empty view comes
                // back only when the list is empty.
                activity.progressBar.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.GONE);
                if (!barcodeResults.isEmpty()) {
                    ArrayList items = new ArrayList<>();
                    for (EncodedResult barcodeResult : (List<EncodedResult>) barcodeResults) {
                        ScanRecord record = new ScanRecord();
                        record.result = barcodeResult;
                        // Each item is stamped with the current time when accept runs, and every
                        // item gets false for its flag.
                        record.date = new Date();
                        items.add(new ScanRecordItem(record, false));
                    }
                    activity.adapter.store.submitList(items, null);
                    // The shared HistoryManager flag is set only when at least one result was
                    // shown.
                    HistoryManager.getInstance().hasScanResult = true;
                } else {
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                // Any mode other than 2 expects a Throwable here; any other value throws
                // ClassCastException.
                Throwable throwable = (Throwable) o;
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                Logger2.printError(throwable);
                return;
            }
        }
    }
}
