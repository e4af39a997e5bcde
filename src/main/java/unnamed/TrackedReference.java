/*
 * Phantom reference to a TrackedResource, enqueued on the given queue once the resource is
 * unreachable, that carries a set and a ReleaseHandler for the code that polls the queue.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class TrackedReference extends PhantomReference {

    public final Set trackingSet;

    public final ReleaseHandler releaseHandler;

    public TrackedReference(TrackedResource resource, ReferenceQueue referenceQueue, Set set, ReleaseHandler releaseHandler) {
        super(resource, referenceQueue);
        this.trackingSet = set;
        this.releaseHandler = releaseHandler;
    }
}
