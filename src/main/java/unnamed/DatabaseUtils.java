package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Shared UI helpers: toasts, the two message dialogs, the CSV import progress dialog (a static
 * shared across history screens, with progressShowing telling whether an import runs), map
 * opening, the bounds-message format of the checks in AppUtils.kt, and the pre-migration step of
 * the database.
 */
public final class DatabaseUtils {

    public static ProgressDialog progressDialog;
    public static boolean progressShowing;

    private DatabaseUtils() {
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToastMessage(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void showMessage(Context context, int resId, int duration) {
        showToast(context, resId, duration);
    }

    /** A message dialog with one OK button; listener (may be null) hears the click. */
    public static void showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        showDialog(activity, title, message, activity.getString(android.R.string.ok), null, listener, null);
    }

    /** A question dialog: positive runs okListener, negative runs cancelListener. */
    public static void showDialog(Activity activity, String title, String message, String positive, String negative,
            DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, okListener)
                .setNegativeButton(negative, cancelListener)
                .show();
    }

    /**
     * Opens a geo: URI in a map app; when no app takes it, runs fallback (which opens the place on
     * the web).
     */
    public static void openMap(Context context, String geoUri, Runnable fallback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fallback.run();
        }
    }

    /**
     * Puts each arg in place of a "%s" in order; args left over are appended in brackets.
     */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** Before a migration, drops the sync triggers a full-text table may have left behind. */
    public static void prepareForMigration(SqlDatabase db) {
        ArrayList<String> triggers = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execute("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
