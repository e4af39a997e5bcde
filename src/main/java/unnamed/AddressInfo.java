package unnamed;

/**
 * An e-mail of a result: the result's own (EncodedResult.email) or one of a contact's. type is the
 * app's type code (1 other, 2 work, 3 home).
 */
public final class AddressInfo {
    public final String email;
    public final String subject;
    public final String body;
    public final int type;

    public AddressInfo(String email, String subject, String body, int type) {
        this.email = email;
        this.subject = subject;
        this.body = body;
        this.type = type;
    }
}
