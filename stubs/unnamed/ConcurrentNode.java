// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a list node.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A node of a lock-free linked list. */
public class ConcurrentNode {
    public static final AtomicReferenceFieldUpdater<ConcurrentNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentNode.class, Object.class, "next");

    public volatile Object next;
}
