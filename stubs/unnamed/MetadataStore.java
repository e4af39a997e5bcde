// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the metadata store.
package unnamed;

import java.util.List;
import java.util.Map;

/** Writes a session's user id, keys and log entries; nothing is written here. */
public final class MetadataStore {
    public void writeUserId(String sessionId, String userId) {
    }

    public void writeKeys(String sessionId, Map keys, boolean internal) {
    }

    public void writeEntries(String sessionId, List entries) {
    }
}
