/*
 * Read state that carries the exception behind a failed read; a null exception is rejected at
 * construction, and the int goes to the parent state.
 */
package unnamed;

public final class ReadFailure extends ReadState {
    public final Throwable readException;

    public ReadFailure(Throwable readException, int i) {
        super(i);
        Preconditions.checkNotNull(readException, "readException");
        this.readException = readException;
    }
}
