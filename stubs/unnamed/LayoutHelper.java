// Stand-in for androidx.core / appcompat text internals in package unnamed (not available here): the font padding helper.
package unnamed;

import android.widget.TextView;

/** Font padding of a text view. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static boolean getIncludeFontPadding(TextView view) {
        return view.getIncludeFontPadding();
    }
}
