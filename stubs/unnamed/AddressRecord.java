// Stand-in for ML Kit's Barcode.Address, which can't be had here; ML Kit never runs.
// type: 0 unknown, 1 work, 2 home.
package unnamed;

public final class AddressRecord {
    public int type;
    public String[] addressLines;
}
