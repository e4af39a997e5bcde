// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): a backend.
package unnamed;

/** A registered backend; it adds its own metadata to events. */
public interface TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
