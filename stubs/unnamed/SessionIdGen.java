// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a session id.
package unnamed;

import java.util.UUID;

/** A new session id. */
public final class SessionIdGen {
    public final String value = UUID.randomUUID().toString().replace("-", "");
}
