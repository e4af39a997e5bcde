// Stand-in for the Play Billing client inlined into package unnamed (not available here): the acknowledge parameters.
package unnamed;

/** Acknowledge-purchase parameters: the purchase token. */
public final class t1 {
    public String g;
}
