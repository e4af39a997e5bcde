// Stand-in for the Play Billing client inlined into package unnamed (not available here): its log events.
package unnamed;

/** Makes the client's log events: a failure (reason, operation, result) or a success (operation). */
public final class dy1 {
    private dy1() {
    }

    public static Object a(int reason, int operation, xg result) {
        return "reason " + reason + ", operation " + operation + ", " + result;
    }

    public static Object b(int operation) {
        return "operation " + operation;
    }
}
