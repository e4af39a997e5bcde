// Stand-in for androidx.core / appcompat text internals in package unnamed (not available here): line breaking helpers.
package unnamed;

import android.widget.TextView;

/** Line breaking settings of a text view. */
public final class TextLayoutHelper {
    private TextLayoutHelper() {
    }

    public static int getBreakStrategy(TextView view) {
        return view.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView view) {
        return view.getHyphenationFrequency();
    }
}
