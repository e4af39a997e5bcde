// Stand-in for Kotlin stdlib internals in package unnamed: collection helpers.
package unnamed;

import java.util.Collection;

/** Collection helpers (kotlin.collections). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
