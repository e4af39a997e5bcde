// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): an unexpected state.
package unnamed;

/** A branch the generated code does not expect. */
public final class UnexpectedStateException extends RuntimeException {
    public final int code;

    public UnexpectedStateException(int code) {
        super("Unexpected state " + code);
        this.code = code;
    }
}
