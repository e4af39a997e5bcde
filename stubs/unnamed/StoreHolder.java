// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): a store holder.
package unnamed;

/** Holds an event store. */
public interface StoreHolder {
}
