/*
 * Builds and shows an alert dialog when run, using the message given at construction. The error
 * flag chooses the title, and the neutral-only flag chooses which buttons appear.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogRunnable implements Runnable {

    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean neutralOnly;

    public AlertDialogRunnable(
            DialogHost host,
            Context context,
            String message,
            boolean isError,
            boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override
    public final void run() {
        AppContext appContext = AppHolder.instance.appContext;
        AlertDialog.Builder builder =
                AppContext.createDialogBuilder(context);
        builder.setMessage(message);

        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }

        // Without neutralOnly, the dialog offers a Learn More action handled by LearnMoreListener
        // plus a Dismiss button. Otherwise it shows a single neutral Dismiss. A null listener lets
        // Dismiss simply close the dialog.
        if (!neutralOnly) {
            builder.setPositiveButton(
                    "Learn More",
                    new LearnMoreListener(this, context));
            builder.setNegativeButton("Dismiss", null);
        } else {
            builder.setNeutralButton("Dismiss", null);
        }

        builder.create().show();
    }
}
