/*
 * Packages one billing request as a Callable so it can run off the caller's thread. The
 * constructor captures the client, API version, type, product id and extras, and call() uses them
 * in a single remote call.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BillingBundleCall implements Callable {
    public final String type;
    public final tg service;
    public final int apiVersion;
    public final String productId;
    public final Bundle extras;

    public BillingBundleCall(tg client, int apiVersion, String type, String productId, BillingRequestInfo requestInfo, Bundle extras) {
        this.service = client;
        this.apiVersion = apiVersion;
        this.type = type;
        this.productId = productId;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        tg client = this.service;
        int i = this.apiVersion;
        String str = this.type;
        String str2 = this.productId;
        Bundle bundle = this.extras;
        String packageName = client.e.getPackageName();
        // Passes the package name read from client.e, a null fifth argument and the stored extras.
        // A binder failure surfaces from call() as a RemoteException.
        return client.g.zzg(i, packageName, str, str2, null, bundle);
    }
}
