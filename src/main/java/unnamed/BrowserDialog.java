package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * Told when no browser could open a link: offers to copy the link. Without an activity to show a
 * dialog on, the message is a toast.
 */
public final class BrowserDialog {

    public final Context context;
    public final Uri uri;

    public BrowserDialog(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public void show() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            DatabaseUtils.showToast(context, R.string.browser_not_found, Toast.LENGTH_LONG);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(context.getString(R.string.browser_not_found) + "\n" + uri)
                .setPositiveButton(R.string.copy_link, (dialog, which) -> AppUtils.copyToClipboard(context, uri.toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
