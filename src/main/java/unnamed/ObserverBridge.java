package unnamed;

/**
 * Passes a chain's signals to the observer (kind 3; extra is not used by this kind).
 */
public final class ObserverBridge extends Source.Relay {
    public final int kind;
    public final Object extra;

    public ObserverBridge(int kind, Source.Sink observer, Object extra) {
        super(observer);
        this.kind = kind;
        this.extra = extra;
    }
}
