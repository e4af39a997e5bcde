/*
 * Exception that carries a connection result. The constructor checks through Preconditions that
 * the error code is nonzero and a resolution is present before storing the result.
 */
package unnamed;

public final class ResolutionRequiredException extends Exception {

    public final ConnectionResult connectionResult;

    public ResolutionRequiredException(ConnectionResult connectionResult) {
        Preconditions.check("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.errorCode != 0 && connectionResult.resolution != null);
        this.connectionResult = connectionResult;
    }
}
