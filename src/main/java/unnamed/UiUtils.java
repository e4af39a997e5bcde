package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable tinting and the rating dialog's toast.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static void showToast(Context context, int resId, int duration) {
        DatabaseUtils.showToast(context, resId, duration);
    }

    /** A copy of the drawable tinted with color, so the shared drawable keeps its own tint. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = context.getDrawable(drawableRes).mutate();
        drawable.setTint(color);
        return drawable;
    }
}
