// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a lazy factory.
package unnamed;

/** Makes a component on first use. */
public final class LazyFactory {
    public final EventHolder holder;

    public LazyFactory(EventHolder holder) {
        this.holder = holder;
    }
}
