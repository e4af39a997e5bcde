// Stand-in for the Play Billing client inlined into package unnamed (not available here): the acknowledge call.
package unnamed;

import java.util.concurrent.Callable;

/** The acknowledge-purchase call; it needs the billing service, which is never connected. */
public final class zr1 implements Callable {
    public final tg client;
    public final t1 params;
    public final AckResponseListener listener;
    public final int kind;

    public zr1(tg client, t1 params, AckResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        throw new IllegalStateException("Billing service is not connected");
    }
}
