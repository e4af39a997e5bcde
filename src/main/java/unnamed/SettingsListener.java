package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission dialogs' other buttons. Kind 0 (cancel) runs the denied action; kind 1 opens the
 * app's page in the system settings, where a permission denied for good can be allowed; coming
 * back is result 44, on which the image scan screen checks the permission again.
 */
public final class SettingsListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    public SettingsListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((Runnable) target).run();
                return;
            default:
                Activity activity = (Activity) target;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                try {
                    activity.startActivityForResult(intent, 44);
                } catch (ActivityNotFoundException e) {
                    Logger2.printError(e);
                }
        }
    }
}
