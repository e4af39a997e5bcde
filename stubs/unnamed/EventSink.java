// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a value sink.
package unnamed;

import java.util.List;

/** Receives a list of values under a key. */
public interface EventSink {
    void deliver(String key, List values);
}
