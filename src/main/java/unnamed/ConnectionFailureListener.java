/*
 * Callback contract that receives the outcome when a connection attempt fails.
 */
package unnamed;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome outcome);
}
