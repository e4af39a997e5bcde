// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): an exceptional completion.
package unnamed;

/** A completed-exceptionally state (CompletedExceptionally). */
public final class Wrapped {
    public final Throwable cause;

    public Wrapped(Throwable cause) {
        this.cause = cause;
    }
}
