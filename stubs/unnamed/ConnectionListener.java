// Stand-in for Play services internals in package unnamed (not available here): the connection failure listener.
package unnamed;

/** Told when a Play services connection fails. */
public interface ConnectionListener {
    void onConnectionFailed(ConnectionOutcome outcome);
}
