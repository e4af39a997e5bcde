// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the native component holder.
package unnamed;

/** Holds the native crash component. */
public final class EventHolder {
    public final DeferredProvider provider;

    public EventHolder(DeferredProvider provider) {
        this.provider = provider;
    }
}
