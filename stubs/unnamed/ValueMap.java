// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): custom values.
package unnamed;

import java.util.Map;

/** Custom key values. */
public interface ValueMap {
    Map toMap();
}
