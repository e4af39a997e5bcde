package unnamed;

/**
 * A handle was set twice where only one is allowed.
 */
public final class ProtocolViolation extends IllegalStateException {
    public ProtocolViolation(String message) {
        super(message);
    }
}
