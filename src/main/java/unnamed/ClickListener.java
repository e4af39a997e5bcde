package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Clicks by kind: 4 the settings' Pro item (buy Pro), 5 a history row (opens its detail),
 * 10 and 11 the generator screens' back arrow.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4: {
                // The purchase flow of the controller's billing client; its answer reaches onPurchasesUpdated.
                BarcodeStoreController controller = (BarcodeStoreController) target;
                ((tg) controller.billingClient).launchBillingFlow((Activity) controller.activity);
                return;
            }
            case 5: {
                HistoryViewHolder holder = (HistoryViewHolder) target;
                if (holder.adapterItem != null) {
                    new TaskRunnable2(13, holder.adapter.activity, holder.adapterItem).run();
                }
                return;
            }
            default:
                ((Activity) target).onBackPressed();
                return;
        }
    }
}
