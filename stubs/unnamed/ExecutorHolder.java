// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): the executor qualifier.
package unnamed;

/** Qualifies the background executor; also holds the ML Kit executor supplier. */
public final class ExecutorHolder {
    public Provider supplier;
}
