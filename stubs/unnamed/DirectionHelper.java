// Stand-in for androidx.core / appcompat text internals in package unnamed (not available here): number symbols.
package unnamed;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

/** Locale number symbols. */
public final class DirectionHelper {
    private DirectionHelper() {
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
