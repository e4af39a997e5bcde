// Stand-in for a library binder callback in package unnamed (compile-only): its presenter.
package unnamed;

import android.content.Context;

/** Shows a result text. */
public interface ResultPresenter {
    void handleResult(Context context, String text, boolean save, boolean show);
}
