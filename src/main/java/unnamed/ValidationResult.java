package unnamed;

/**
 * Outcome of a schema check: isValid, or a message showing the expected and the found table.
 */
public final class ValidationResult {
    public final String message;
    public final boolean isValid;

    public ValidationResult(String message, boolean isValid) {
        this.message = message;
        this.isValid = isValid;
    }
}
