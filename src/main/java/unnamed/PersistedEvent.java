package unnamed;

/**
 * A stored transport event of the event store's library role (id, its context and the event),
 * which never runs here.
 */
public final class PersistedEvent {
    public final long id;
    public final EventContext context;
    public final TransportEvent event;

    public PersistedEvent(long id, EventContext context, TransportEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
