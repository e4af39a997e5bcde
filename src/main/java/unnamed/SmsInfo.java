package unnamed;

/**
 * An SMS of a result: the number to send to and the message.
 */
public final class SmsInfo {
    public final String phone;
    public final String body;

    public SmsInfo(String phone, String body) {
        this.phone = phone;
        this.body = body;
    }
}
