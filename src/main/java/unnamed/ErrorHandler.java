package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Error ends. Kind 0 (BarcodeEncoder.ON_ERROR) takes the error a chain had no consumer for and
 * hands it to AppHolder.onError. Kind 3 is the camera error dialog's button: the screen can't scan,
 * so it closes. onError(Throwable) is the chains' global error hook.
 */
public final class ErrorHandler implements ValueConsumer, DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    public ErrorHandler(int kind) {
        this(null, kind);
    }

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static void onError(Throwable error) {
        AppHolder.onError(error);
    }

    @Override
    public void accept(Object value) {
        AppHolder.onError((Throwable) value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) target).finish();
    }
}
