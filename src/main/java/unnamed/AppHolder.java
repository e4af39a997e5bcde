package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.util.Log;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

import java.util.Collections;

/**
 * App-wide access: the application (contextHolder, set by Qr2App), the database's DAOs, the
 * chains' error hook (onError), null checks and transport log tags, opening a link
 * in the app it belongs to, and saving a scanned Wi-Fi network.
 */
public final class AppHolder {

    public static PreferencesHolder contextHolder;
    private static Qr2AppDatabase helperDatabase;
    private static DatabaseHelper helper;

    private AppHolder() {
    }

    public static BarcodeDao getBarcodeDao() {
        return new BarcodeDao(Qr2AppDatabase.instance.barcodeDao());
    }

    public static BarcodeDao barcodeDao() {
        return getBarcodeDao();
    }

    /** The barcode repository (scans, stars and notes) of the app's database. */
    public static DatabaseHelper getDatabaseHelper() {
        synchronized (AppHolder.class) {
            Qr2AppDatabase database = Qr2AppDatabase.instance;
            if (helper == null || helperDatabase != database) {
                helper = new DatabaseHelper(database.starDao(), database.notesDao());
                helperDatabase = database;
            }
            return helper;
        }
    }

    public static DatabaseHelper databaseHelper() {
        return getDatabaseHelper();
    }

    public static void onError(Throwable error) {
        ErrorHooks.onError(error);
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String tag(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void log(String tag, String format, Object arg) {
        String name = tag(tag);
        if (Log.isLoggable(name, Log.DEBUG)) {
            Log.d(name, String.format(format, arg));
        }
    }

    /**
     * Opens the link in the installed app it belongs to (SupportedApp); false when no such app
     * takes it, and the link is left to the caller.
     */
    public static boolean openNativeApp(Context context, Uri uri) {
        SupportedApp app = QrContentParser.findAppForUrl(uri);
        if (app == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(app.packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger2.printError(e);
            return false;
        }
    }

    /**
     * Suggests the network to the system, so the device can join it. WEP networks can't be
     * suggested; failures are only logged (the caller also copies the password).
     */
    public static void store(Context context, WifiInfo wifi) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || wifi.ssid == null || wifi.encryptionType == 3) {
            return;
        }
        try {
            WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(wifi.ssid);
            if (wifi.encryptionType == 2 && wifi.password != null && !wifi.password.isEmpty()) {
                builder.setWpa2Passphrase(wifi.password);
            }
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                manager.addNetworkSuggestions(Collections.singletonList(builder.build()));
            }
        } catch (RuntimeException e) {
            Logger2.printError(e);
        }
    }
}
