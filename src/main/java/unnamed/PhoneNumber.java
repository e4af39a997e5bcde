package unnamed;

/**
 * A phone number of a result (EncodedResult.phone) or of a contact. type is the app's type code
 * (1 other, 2 work, 3 home, 4 fax, 5 mobile).
 */
public final class PhoneNumber {
    public final String number;
    public final int type;

    public PhoneNumber(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
