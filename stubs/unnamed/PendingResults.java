// Stand-in for Guava / androidx.concurrent future internals in package unnamed (not available here): gathered results.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Results gathered from futures; futures wait in pendingFutures until results exist. */
public final class PendingResults {
    public List results;
    public final List pendingFutures = new ArrayList();
}
