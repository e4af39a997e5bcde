// Stand-in for Play services internals in package unnamed (not available here): a connection result.
package unnamed;

/** Why a connection to Play services failed (ConnectionResult). */
public final class ConnectionOutcome {
    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}
