// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a segment.
package unnamed;

/** A segment of a channel's segment list. */
public abstract class Segment extends ConcurrentNode {
    public final long id;

    public Segment(long id) {
        this.id = id;
    }

    public abstract boolean removed();

    public abstract void remove();
}
