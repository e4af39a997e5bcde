// Stand-in for a library event listener in package unnamed (compile-only).
package unnamed;

/** Told about scan events (a scan listener that ignores them). */
public interface ScanEventListener {
    void onEvent(ScanEvent event);
}
