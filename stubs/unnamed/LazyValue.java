// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a lazy value.
package unnamed;

/** A value made on first use; nothing can be made here. */
public final class LazyValue {
    public Object get() {
        return null;
    }
}
