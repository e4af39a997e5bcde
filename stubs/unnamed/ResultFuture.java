// Stand-in for Guava / androidx.concurrent future internals in package unnamed (not available here): a listenable future.
package unnamed;

/** A future whose value is read with get(). */
public interface ResultFuture {
    Object get();
}
