package unnamed;

/**
 * A contact's postal address: the app's type code (1 other, 2 work, 3 home) and its lines.
 */
public final class ContactAddress {
    public final int type;
    public final String[] addressLines;

    public ContactAddress(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }
}
