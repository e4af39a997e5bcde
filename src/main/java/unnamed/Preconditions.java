package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Small view helpers shared by the screens and views.
 */
public final class Preconditions {

    /** The drawable, mutated so the tint does not reach other users of the same resource. */
    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        Drawable drawable = context.getDrawable(resId).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static void setEnabled(boolean enabled, View... views) {
        for (View view : views) {
            view.setEnabled(enabled);
        }
    }

    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows a code's text in the view. */
    public static void applyText(TextView view, EncodedResult result) {
        view.setText(result.text);
    }
}
