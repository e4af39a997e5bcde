// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): a scoped action.
package unnamed;

/** A DataStore action bound to its scope. */
public final class ScopedAction {
    public final StoreScope scope;
    public final int kind;

    public ScopedAction(StoreScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }
}
