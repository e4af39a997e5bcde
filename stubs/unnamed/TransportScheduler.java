// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the scheduler.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** Schedules events on their backends; compile-only. */
public final class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final SectionGuard guard;

    public TransportScheduler(SectionGuard guard) {
        this.guard = guard;
    }
}
