// Stand-in for androidx.core / appcompat text internals in package unnamed (not available here): text metrics helpers.
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/** Text metrics calls of newer platforms. */
public final class TextMetricsHelper {
    private TextMetricsHelper() {
    }

    public static PrecomputedText.Params getParams(TextView view) {
        return view.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }
}
