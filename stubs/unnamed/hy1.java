// Stand-in for the Play Billing client inlined into package unnamed (not available here): the billing result constants.
package unnamed;

/** Billing results the client reports. */
public final class hy1 {
    /** OK. */
    public static final xg a = new xg(0);
    /** FEATURE_NOT_SUPPORTED. */
    public static final xg b = new xg(-2);
    /** BILLING_UNAVAILABLE. */
    public static final xg c = new xg(3);
    /** DEVELOPER_ERROR: already connecting. */
    public static final xg d = new xg(5);
    /** DEVELOPER_ERROR: invalid purchase token. */
    public static final xg f = new xg(5);
    /** ERROR. */
    public static final xg g = new xg(6);
    /** SERVICE_DISCONNECTED. */
    public static final xg i = new xg(-1);

    private hy1() {
    }
}
