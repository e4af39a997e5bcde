package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Keeps content clear of the navigation bar: the view gets the bottom system inset as bottom
 * padding. Kind 0 is a list (BarcodeGeneratorHistoryActivity), which scrolls into that padding;
 * kind 1 is the result fragment's root.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final Object owner;
    public final int kind;

    public InsetsListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        if (kind == 0 && view instanceof ViewGroup) {
            ((ViewGroup) view).setClipToPadding(false);
        }
        return insets;
    }
}
