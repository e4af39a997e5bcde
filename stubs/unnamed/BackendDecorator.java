// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): a decorating backend.
package unnamed;

/** A backend that adds its own metadata to events. */
public interface BackendDecorator extends TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
