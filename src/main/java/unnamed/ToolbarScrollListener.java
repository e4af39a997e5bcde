package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Raises the settings toolbar (elevation) while the list is scrolled away from its top; the
 * holder keeps whether it is raised, so the elevation changes only when that flips.
 */
public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BooleanHolder raised;
    public final ScrollView scrollView;
    public final View toolbar;

    public ToolbarScrollListener(BooleanHolder raised, ScrollView scrollView, View toolbar) {
        this.raised = raised;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public void onScrollChanged() {
        boolean scrolled = scrollView.getScrollY() > 0;
        if (scrolled != raised.value) {
            raised.value = scrolled;
            toolbar.setElevation(scrolled ? toolbar.getResources().getDisplayMetrics().density * 4 : 0);
        }
    }
}
