package unnamed;

import android.content.Context;

/**
 * Toasts of the generator screens (the same toasts as DatabaseUtils.showToast).
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, int resId, int duration) {
        DatabaseUtils.showToast(context, resId, duration);
    }

    public static void showTextToast(Context context, String text, int duration) {
        DatabaseUtils.showToast(context, text, duration);
    }
}
