// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the store limits.
package unnamed;

/** Event store limits: how many events one load reads. */
public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
