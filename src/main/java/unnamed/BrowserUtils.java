package unnamed;

import android.content.Context;

/**
 * Opening a link outside the app, in the system browser or the app that handles it.
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    public static boolean openUrl(Context context, String url) {
        return AppUtils.openUrl(context, url);
    }
}
