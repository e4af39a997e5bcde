// Stand-in for the Play Billing client inlined into package unnamed (not available here): the acknowledge listener.
package unnamed;

/** Receives the acknowledge-purchase result; nothing follows from it. */
public final class AckResponseListener {
    public final int kind;

    public AckResponseListener(int kind) {
        this.kind = kind;
    }

    public void onAcknowledgePurchaseResponse(xg result) {
    }
}
