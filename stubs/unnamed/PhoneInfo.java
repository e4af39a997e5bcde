// Stand-in for ML Kit's Barcode.Phone, which can't be had here; ML Kit never runs.
// type: 0 unknown, 1 work, 2 home, 3 fax, 4 mobile.
package unnamed;

public final class PhoneInfo {
    public String number;
    public int type;
}
