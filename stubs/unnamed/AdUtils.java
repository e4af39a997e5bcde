// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): its intent helpers.
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzdxz;

/** Opens what an ad links to. */
public final class AdUtils {
    /** Opens a URI; 5 means opened. */
    public int openUri(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(context, intent);
        return 5;
    }

    public static void launch(Context context, Intent intent) throws ActivityNotFoundException {
        context.startActivity(intent);
    }

    public static void launchTracked(Context context, Intent intent, zzdxz reporter, String source) {
        launch(context, intent);
    }

    public static void addCustomTabsExtras(Context context, Intent intent) {
    }
}
