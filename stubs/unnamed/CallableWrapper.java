// Stand-in for Play services Tasks internals in package unnamed, not available here; compile-only: a task maker.
package unnamed;

/** Makes the next task. */
public interface CallableWrapper {
    Object call();
}
