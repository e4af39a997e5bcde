// Stand-in for Play services internals in package unnamed (not available here): an API client host.
package unnamed;

/** A Play services API client host. */
public final class ServiceHost {
    public Client client;

    /** The remote client. */
    public interface Client {
        void zzf(Object listener);
    }
}
