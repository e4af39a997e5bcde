// Stand-in for androidx.core internals in package unnamed: trace sections.
package unnamed;

import android.os.Trace;

/** Trace sections. */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
