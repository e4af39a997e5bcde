// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): list helpers.
package unnamed;

import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class TaskLists {
    private TaskLists() {
    }

    public static List single(Object item) {
        return Collections.singletonList(item);
    }
}
