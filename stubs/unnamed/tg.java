// Stand-in for the Play Billing client inlined into package unnamed (not available here): the client (BillingClientImpl).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The billing client. Play Store's billing service can not be bound here, so the client never
 * gets connected: it owns no purchases and reports none (the app stays unpaid).
 */
public final class tg {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The library version sent with the bind request. */
    public final String b = "7.1.1";
    /** The main-thread handler results are posted on. */
    public final Handler c;
    public final Context e;
    /** The service connection while binding. */
    public hv1 h;
    /** Whether the connected service can acknowledge purchases. */
    public boolean l;
    /** Receives purchase updates. */
    public final BarcodeStoreController listener;

    public tg(Object config, Context context, BarcodeStoreController listener) {
        this.c = new Handler(Looper.getMainLooper());
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    /** isReady. */
    public boolean a() {
        return a == 2;
    }

    /**
     * launchBillingFlow: Play Store's purchase screen can't be shown here. The answer, BILLING_UNAVAILABLE
     * when connected and SERVICE_DISCONNECTED when not, goes to the listener and is returned.
     */
    public xg launchBillingFlow(Activity activity) {
        xg result = a() ? hy1.c : hy1.i;
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    /** Runs a service call with a timeout; with no connected service nothing can run (null). */
    public Future c(Callable call, long timeoutMs, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** Logs a failed call. */
    public void d(Object event) {
        Log.d("BillingClient", "billing call failed: " + event);
    }

    /** Logs a successful call. */
    public void e(Object event) {
        Log.d("BillingClient", "billing call: " + event);
    }
}
