// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a failed result.
package unnamed;

/** A failed result (Result.Failure). */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
