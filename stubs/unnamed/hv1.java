// Stand-in for the Play Billing client inlined into package unnamed (not available here): the service connection.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to Play's billing service. There is no billing service interface here, so a
 * bound service can not be used: the client stays disconnected and setup ends unavailable.
 */
public final class hv1 implements ServiceConnection {
    public final tg client;
    public final BillingStateListener listener;

    public hv1(tg client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 0;
        listener.onSetupFinished();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
