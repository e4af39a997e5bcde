package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * A screen's data handles: settings (the history settings) and database (the barcode repository)
 * for the history screens. For the banner it is also the network watcher: start(onBack) runs
 * onBack on the main thread once a network is available again.
 */
public final class DataStore {

    public final Context context;
    public final AppSettings settings;
    public final DatabaseHelper database;
    private ConnectivityManager.NetworkCallback callback;

    public DataStore(Context context) {
        this.context = context;
        this.settings = new AppSettings(context);
        this.database = AppHolder.getDatabaseHelper();
    }

    public void start(Runnable onBack) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || callback != null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                ConnectivityManager.NetworkCallback done = callback;
                if (done == null) {
                    return;
                }
                callback = null;
                manager.unregisterNetworkCallback(done);
                main.post(onBack);
            }
        };
        try {
            manager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            callback = null;
            Logger2.printError(e);
        }
    }
}
