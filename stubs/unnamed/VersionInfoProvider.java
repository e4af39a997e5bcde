// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): the user-agent publisher.
package unnamed;

import java.util.Set;

/** Reports the versions of the registered libraries. */
public final class VersionInfoProvider {
    public final Set versions;
    public final AnalyticsHolder holder;

    public VersionInfoProvider(Set versions, AnalyticsHolder holder) {
        this.versions = versions;
        this.holder = holder;
    }
}
