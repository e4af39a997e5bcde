// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): a listener registry.
package unnamed;

/** Registers metadata load listeners. */
public interface ListenerRegistry extends LoadEventSource {
    void register(MetadataLoadListener listener);
}
