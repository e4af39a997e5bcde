// Stand-in for Guava / androidx.concurrent future internals in package unnamed (not available here): the cancellation marker.
package unnamed;

/** Marks a cancelled future and whether the running task may be interrupted. */
public final class CancellationValue {
    public final boolean mayInterrupt;

    public CancellationValue(boolean mayInterrupt) {
        this.mayInterrupt = mayInterrupt;
    }
}
