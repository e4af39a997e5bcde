// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a traced factory.
package unnamed;

/** A component factory traced under a name. */
public final class TracedScanner {
    public final BarcodeDelegate factory;

    public TracedScanner(BarcodeDelegate factory) {
        this.factory = factory;
    }
}
