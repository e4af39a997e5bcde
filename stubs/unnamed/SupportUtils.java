// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): generated-code helpers.
package unnamed;

import java.util.Iterator;

/** Collection and enum helpers of the generated code. */
public final class SupportUtils {
    private SupportUtils() {
    }

    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }

    /** The enum ordinal of a proto value case number. */
    public static int ordinalOf(int caseNumber) {
        return caseNumber - 1;
    }
}
