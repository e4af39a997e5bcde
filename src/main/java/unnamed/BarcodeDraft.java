package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Several roles, chosen by the constructor (kind):
 * <ul>
 * <li>0: the BarcodeCountry DAO (barcodeDao()); primary is the database.</li>
 * <li>1: a decoder: hands pictures and camera frames on to the engine in primary (a
 * BarcodeDetector); secondary is the country DAO (BarcodeDao).</li>
 * <li>27: the history saver: load/decode save a scan with its GS1 country, when history is on,
 * through the barcode repository in primary; secondary is the app context provider.</li>
 * <li>2: the network monitor of the in-app browser: runs the listeners once the device is back
 * online.</li>
 * </ul>
 * analyticsProvider and loggedChoices belong to the remote-config library role, which never runs
 * here.
 */
@SuppressWarnings("deprecation")
public final class BarcodeDraft {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public Object analyticsProvider;
    public Object loggedChoices;
    private final List<Runnable> listeners = new ArrayList<>();
    private ConnectivityManager.NetworkCallback networkCallback;

    public BarcodeDraft(Qr2AppDatabase database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = null;
    }

    public BarcodeDraft(BarcodeDetector detector, BarcodeDao dao) {
        this.kind = 1;
        this.primary = detector;
        this.secondary = dao;
    }

    public BarcodeDraft(int kind, DatabaseHelper repository, Object contextProvider) {
        this.kind = kind;
        this.primary = repository;
        this.secondary = contextProvider;
    }

    public BarcodeDraft(Activity activity) {
        this.kind = 2;
        this.primary = activity.getApplicationContext();
        this.secondary = null;
    }

    /** Kind 1: the codes in a picture. */
    public List<EncodedResult> decode(Bitmap image) {
        return ((BarcodeDetector) primary).decode(image);
    }

    /** Kind 1: the codes in a camera frame, within rect of the upright frame. */
    public List<EncodedResult> decodeFrame(byte[] frameData, int rotationDegrees, int width, int height, Rect rect) {
        return ((BarcodeDetector) primary).decodeFrame(frameData, rotationDegrees, width, height, rect);
    }

    /** Kind 27: the job that saves the scan to history (nothing when history is off). */
    public ScanResultFilter decode(EncodedResult result) {
        return load(result);
    }

    /** Kind 27: the job that saves the scan to history (nothing when history is off). */
    public ScanResultFilter load(EncodedResult result) {
        Context context = Qr2App.instance;
        boolean historyEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("HISTORY_ENABLED", true);
        if (!historyEnabled) {
            return new ScanResultFilter((Runnable) () -> { }, 1);
        }
        return new ScanResultFilter(new RunnableTask((DatabaseHelper) primary, result, 2), 1);
    }

    /**
     * Kind 2: runs listener on the main thread once a network is available; each listener runs
     * once.
     */
    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
        if (networkCallback != null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) ((Context) primary).getSystemService(Context.CONNECTIVITY_SERVICE);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A network already up when the page failed is no change: only a new one counts.
        final Network current = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? manager.getActiveNetwork() : null;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (!network.equals(current)) {
                    mainHandler.post(() -> runListeners(manager));
                }
            }
        };
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        manager.registerNetworkCallback(request, networkCallback);
    }

    private void runListeners(ConnectivityManager manager) {
        List<Runnable> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
            if (networkCallback != null) {
                manager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    /** Library role (a session data flow): nothing is collected here. */
    public Object collect(Object collector, Object continuation) {
        return null;
    }
}
