package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.galdelia.qrcode.barcode.reader.Qr2App;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The exit rating prompt's rules, on the rating preferences: it is shown to users who never gave
 * stars (giving any opts out), at most once every 45 days.
 */
public final class HashCodes {
    private HashCodes() {
    }

    private static SharedPreferences prefs(Context context) {
        return (SharedPreferences) AnalyticsHolder.get(context).delegate;
    }

    public static boolean shouldShowRating(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getInt("KEY_RATING_STARS_CLICKED", -1) != -1) {
            return false;
        }
        return new Date().getTime() - prefs.getLong("KEY_RATING_LAST_SHOWN", 0) > TimeUnit.DAYS.toMillis(45);
    }

    public static void markRatingShown(Context context) {
        prefs(context).edit().putLong("KEY_RATING_LAST_SHOWN", new Date().getTime()).apply();
    }

    /** Shows the star dialog; closing it, whatever was chosen, runs onClosed. */
    public static void showRatingDialog(Activity activity, Runnable onClosed) {
        RatingDialog dialog = new RatingDialog();
        dialog.handler = new RatingHandler(activity, Qr2App.instance.analytics, onClosed);
        dialog.show(activity.getFragmentManager(), "rating");
    }

    /** An ad before the action: the ads stand-in has none to show, so the action goes on at once. */
    public static void showDialog(Activity activity, AdOpenActionCallback callback) {
        callback.run();
    }

    /** Emoji font metadata: the emoji font is never downloaded here, so there is none to read. */
    public static Object readMetadata(ByteBuffer buffer) {
        return null;
    }
}
