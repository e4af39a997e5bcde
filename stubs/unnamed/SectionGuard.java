// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the synchronization guard.
package unnamed;

import java.util.concurrent.Callable;

/** Runs a critical section of the event store. */
public interface SectionGuard {
    Object runSection(Callable section);
}
