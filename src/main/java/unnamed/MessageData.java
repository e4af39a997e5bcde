package unnamed;

/**
 * A text and its address: a URL bookmark (title, link; EncodedResult.url and the Barcode row's
 * url_title/url_url) or the Barcode row's SMS (sms_message, sms_phoneNumber).
 */
public final class MessageData {
    public String text;
    public String address;

    public MessageData() {
    }

    public MessageData(String text, String address) {
        this.text = text;
        this.address = address;
    }
}
