package unnamed;

/**
 * A camera fault that is reported as a non-fatal error.
 */
public final class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
