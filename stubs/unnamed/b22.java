// Stand-in for the Play Billing client inlined into package unnamed (not available here): the call timeout.
package unnamed;

/** Times out a billing call: the listener gets SERVICE_TIMEOUT (-3). */
public final class b22 implements Runnable {
    public final int kind;
    public final tg client;
    public final AckResponseListener listener;

    public b22(int kind, tg client, AckResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(new xg(-3));
    }
}
