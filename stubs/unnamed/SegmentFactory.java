// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a segment factory.
package unnamed;

/** Makes the next segment. */
public interface SegmentFactory {
    Object invoke(long id, Segment previous);
}
