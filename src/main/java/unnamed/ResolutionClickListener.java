/*
 * Dialog click handler that starts a stored intent for a result, with request code 2, from a host
 * object. kind 0 casts the host to GoogleApiActivity and any other kind casts it to ActivityHost.
 * A null intent starts nothing, and the dialog is dismissed in every case.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Intent intent;
	public final Object host;

	public ResolutionClickListener(Intent intentToStartActivity, Object callingActivity, int kind) {
		this.kind = kind;
		this.intent = intentToStartActivity;
		this.host = callingActivity;
	}

	public final void launchIntent() {
		switch (kind) {
			case 0:
				if (intent != null) {
					((GoogleApiActivity) host).startActivityForResult(intent, 2);
				}
			break;
			default:
				if (intent != null) {
					((ActivityHost) host).startActivityForResult(intent, 2);
				}
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Startup the called activity.
			launchIntent();
		} catch (ActivityNotFoundException e) {
			Build.FINGERPRINT.contains("generic");
		} finally {
			// Runs in finally, so the dialog also closes when no activity can handle the intent.
			dialog.dismiss();
		}
	}
}
