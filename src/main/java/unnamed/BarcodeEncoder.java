package unnamed;

import android.net.Uri;

/**
 * App-wide constants of the chains and the app table: the chains' default consumers (ON_NEXT
 * ignores a value, ON_ERROR hands an error to AppHolder.onError, NO_OP drops it), the default
 * scheduler, the database wrapper Qr2App sets, and the app a URL belongs to.
 */
public final class BarcodeEncoder {

    public static final ConfigBuilder ON_NEXT = new ConfigBuilder(0);
    public static final ErrorHandler ON_ERROR = new ErrorHandler(0);
    public static final ErrorCallback NO_OP = new ErrorCallback(1);
    /** Passed where a chain may take an error consumer: a scheduler is none, so errors end in ErrorHooks. */
    public static final Scheduler DEFAULT = Schedulers.io;
    public static DatabaseWrapper repository;

    private BarcodeEncoder() {
    }

    public static SupportedApp findSupportedApp(Uri uri) {
        return QrContentParser.findAppForUrl(uri);
    }
}
