// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the store limits.
package unnamed;

/** Event store limits: how many events one load reads and how long events are kept. */
public final class StoreConfig {
    public final int loadBatchSize;
    public final long retentionMs;

    public StoreConfig(int loadBatchSize, long retentionMs) {
        this.loadBatchSize = loadBatchSize;
        this.retentionMs = retentionMs;
    }
}
