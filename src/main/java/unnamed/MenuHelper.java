/*
 * Looks up the main screen's three bar buttons and binds each to a MainClickListener of its kind;
 * setButtonEnabled separately toggles a button and fades its top icon and text together.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;

/**
 * The main screen's bottom bar: history, create and settings, each opening its screen
 * (MainClickListener kinds 0, 1, 2).
 */
public final class MenuHelper {
    public final TextView historyButton;
    public final TextView createButton;
    public final TextView settingsButton;
    public final View bottomBar;
    public final boolean hasBottomBar;

    public MenuHelper(Qr2MainActivity activity) {
        bottomBar = activity.findViewById(R.id.navigationMenuLayout);
        // Only the bar container may be absent; the three buttons must exist in the layout, as
        // they are bound unconditionally.
        hasBottomBar = bottomBar != null;
        historyButton = activity.findViewById(R.id.tvHistory);
        createButton = activity.findViewById(R.id.tvCreate);
        settingsButton = activity.findViewById(R.id.tvSettings);
        historyButton.setOnClickListener(new MainClickListener(activity, 0));
        createButton.setOnClickListener(new MainClickListener(activity, 1));
        settingsButton.setOnClickListener(new MainClickListener(activity, 2));
    }

    /** Enables or disables a bar button; a disabled one shows its icon and text faded. */
    public static void setButtonEnabled(TextView button, int iconRes, boolean enabled) {
        button.setEnabled(enabled);
        // mutate gives this button its own drawable state, so setting alpha does not fade other
        // users of the same resource.
        Drawable icon = button.getContext().getDrawable(iconRes).mutate();
        // 97 of 255 is about 38 percent; the same fraction, 97/255 ≈ 0.38, is applied to the whole
        // button view.
        int alpha = enabled ? 255 : 97;
        icon.setAlpha(alpha);
        button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        button.setAlpha(alpha / 255f);
    }
}
