package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The feedback dialog's send button: opens an e-mail to the support address with the report
 * (device, version, crash id, last scans) as its text.
 */
public final class FeedbackSendListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String message;

    public FeedbackSendListener(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.sendEmail(activity, activity.getString(R.string.support_email),
                activity.getString(R.string.app_name) + " - " + activity.getString(R.string.feedback), message);
    }
}
