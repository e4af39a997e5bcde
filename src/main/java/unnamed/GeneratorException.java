package unnamed;

/**
 * Drawing a code failed in a way the result screen can't recover from (out of memory).
 */
public final class GeneratorException extends RuntimeException {
    public GeneratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
