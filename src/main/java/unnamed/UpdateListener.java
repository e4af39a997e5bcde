package unnamed;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;

/**
 * The way out of an update prompt. Made with the main screen, it is the update owner's exit: it
 * closes the screen. Made with the update dialog, it is the dialog's second button: kind 0
 * (optional update, "cancel") closes the dialog, kind 1 (required update, "exit") closes the app's
 * screen.
 */
public final class UpdateListener implements Runnable, View.OnClickListener {
    public final Activity activity;
    public final DialogFragment dialog;
    public final int kind;

    public UpdateListener(Activity activity) {
        this.activity = activity;
        this.dialog = null;
        this.kind = 1;
    }

    public UpdateListener(DialogFragment dialog, int kind) {
        this.activity = null;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        Activity host = dialog.getActivity();
        dialog.dismiss();
        if (kind == 1) {
            host.finish();
        }
    }
}
