package unnamed;

/**
 * Copies ML Kit's e-mail and phone into the app's holders. ML Kit's type codes (0 unknown, 1 work,
 * 2 home, 3 fax, 4 mobile) become the app's (1 other, 2 work, 3 home, 4 fax, 5 mobile), as
 * TaskDispatcher(12) does for addresses.
 */
public final class BarcodeMappers {

    public static AddressInfo toEmail(EmailInfo email) {
        int type = email.type == 1 || email.type == 2 ? email.type + 1 : 1;
        return new AddressInfo(email.address, email.subject, email.body, type);
    }

    public static PhoneNumber toPhone(PhoneInfo phone) {
        int type = phone.type >= 1 && phone.type <= 4 ? phone.type + 1 : 1;
        return new PhoneNumber(phone.number, type);
    }
}
