// Stand-in for Firebase / Play services library helpers in package unnamed (not available here; compile-only): the measurement flag list.
package unnamed;

import java.util.Collections;
import java.util.List;

/** The registered measurement flags. */
public final class FlagRegistry {
    public static final List FLAGS = Collections.EMPTY_LIST;

    private FlagRegistry() {
    }
}
