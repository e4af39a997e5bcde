// Stand-in for ML Kit's Barcode.PersonName, which can't be had here; ML Kit never runs.
package unnamed;

public final class ContactName {
    public String formattedName;
}
