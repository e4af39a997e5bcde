package unnamed;

import android.content.Context;

/**
 * The browser's toast (the same toasts as DatabaseUtils.showToast).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, int resId, int duration) {
        DatabaseUtils.showToast(context, resId, duration);
    }
}
