// Stand-in for ML Kit's Barcode.Email, which can't be had here; ML Kit never runs.
// type: 0 unknown, 1 work, 2 home.
package unnamed;

public final class EmailInfo {
    public int type;
    public String address;
    public String subject;
    public String body;
}
