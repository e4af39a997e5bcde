// Stand-in for ML Kit internals in package unnamed (ML Kit never runs here; compile-only): detector dependencies.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** What ML Kit detectors are built from: model factories and executors. */
public final class DetectorDependencies {
    public final Map factories = new HashMap();
    public final ExecutorHolder executors = new ExecutorHolder();
}
