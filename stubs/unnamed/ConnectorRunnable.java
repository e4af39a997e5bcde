// Stand-in for Play core review internals in package unnamed (not available here): a connector request.
package unnamed;

/** A Play review request posted to the service connector; there is no review service here. */
public final class ConnectorRunnable implements Runnable {
    public final Object target;
    public final Object source;
    public final Object request;
    public final int kind;

    public ConnectorRunnable(Object target, Object source, Object request, int kind) {
        this.target = target;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
