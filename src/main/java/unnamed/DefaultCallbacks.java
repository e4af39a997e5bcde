package unnamed;

/**
 * The error consumer used when the caller has none of its own.
 */
public final class DefaultCallbacks {
    public static final ErrorCallback onError = new ErrorCallback(0);

    private DefaultCallbacks() {
    }
}
