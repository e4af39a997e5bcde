// Stand-in for androidx.core / appcompat text internals in package unnamed (not available here): text direction helpers.
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/** Text direction and locale of a view. */
public final class TextDirectionHelper {
    private TextDirectionHelper() {
    }

    public static Locale getTextLocale(TextView view) {
        return view.getTextLocale();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }
}
