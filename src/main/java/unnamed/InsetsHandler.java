package unnamed;

import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a view by the system window insets (status bar on top, navigation bar at the bottom) each
 * time insets are dispatched to it; the padding from the layout is kept underneath.
 */
public final class InsetsHandler implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final int paddingTop;
    public final int paddingBottom;

    public InsetsHandler(View view, AttributeSet attrs) {
        this.view = view;
        paddingTop = view.getPaddingTop();
        paddingBottom = view.getPaddingBottom();
    }

    public void apply() {
        view.setOnApplyWindowInsetsListener(this);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), paddingTop + insets.getSystemWindowInsetTop(),
                v.getPaddingRight(), paddingBottom + insets.getSystemWindowInsetBottom());
        return insets;
    }
}
