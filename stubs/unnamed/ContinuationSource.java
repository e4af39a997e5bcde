// Stand-in for Guava future internals in package unnamed (not available here; compile-only): an async function.
package unnamed;

/** Makes a future from a value (AsyncFunction). */
public interface ContinuationSource {
    ResultFuture continueWith(Object input);
}
