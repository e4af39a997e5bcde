/*
 * Mutable pair whose copy() returns a new SnapshotResult with version as responseCode and name as
 * debugMessage.
 */
package unnamed;

public final class Snapshot {
    public int version;

    public String name;

    public final SnapshotResult copy() {
        SnapshotResult result = new SnapshotResult();
        result.responseCode = version;
        result.debugMessage = name;
        return result;
    }
}
