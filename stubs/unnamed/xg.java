// Stand-in for the Play Billing client inlined into package unnamed (not available here): the billing result.
package unnamed;

/** A billing result: its response code (0 OK, 1 user canceled, 7 item already owned, ...). */
public final class xg {
    public final int a;

    public xg(int responseCode) {
        this.a = responseCode;
    }

    @Override
    public String toString() {
        return "Response Code: " + a;
    }
}
