// Stand-in for Firebase sessions internals in package unnamed (not available here): the process details provider.
package unnamed;

import android.content.Context;

/** Tells which process the app runs in. */
public interface ProcessDetailsProvider {
    ProcessInfo getCurrentProcess(Context context);
}
