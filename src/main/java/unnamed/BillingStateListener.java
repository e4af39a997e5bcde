package unnamed;

import android.os.Handler;

/**
 * The billing connection's state for the settings' Pro item. When setup ends (connected or not)
 * the item shows the stored purchase state; the billing stand-in owns no purchases, so nothing
 * is unlocked here.
 */
public final class BillingStateListener {
    public final BarcodeStoreController controller;
    public final int kind;

    public BillingStateListener(BarcodeStoreController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public void onSetupFinished() {
        ((Handler) controller.handler).post(controller::refreshProUi);
    }
}
