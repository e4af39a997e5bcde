// Stand-in for Kotlin stdlib internals in package unnamed: the empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty list (kotlin.collections.EmptyList). */
public final class EmptyList {
    public static final List INSTANCE = Collections.EMPTY_LIST;

    private EmptyList() {
    }
}
