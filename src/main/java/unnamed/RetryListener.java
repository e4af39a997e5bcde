/*
 * Keeps the activity, permissions and request code so a dialog button can repeat the permission
 * request.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The permission dialog's retry button: asks for the permissions again.
 */
public final class RetryListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public RetryListener(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer comes back to the activity's onRequestPermissionsResult under this same
        // requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
