// Stand-in for Guava / androidx.concurrent future internals in package unnamed (not available here): a future carrier.
package unnamed;

/** Carries the future a scheduled callable completes. */
public final class FutureCarrier {
    public final Object target;

    public FutureCarrier(Object target) {
        this.target = target;
    }
}
