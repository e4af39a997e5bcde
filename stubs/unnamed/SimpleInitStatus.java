// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): an empty initialization status.
package unnamed;

/** An initialization status with no adapters, for when the service can not answer. */
public final class SimpleInitStatus implements InitStatus {
    public final int kind;

    public SimpleInitStatus(int kind) {
        this.kind = kind;
    }
}
