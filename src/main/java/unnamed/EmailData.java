package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An e-mail as the Barcode row holds it: the email_* columns, or one entry of contact_emails.
 * type is the app's type code (1 other, 2 work, 3 home).
 */
public final class EmailData implements EmailAddress {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EmailData(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    /**
     * Null if JSONObject rejects a value. A null text is written as "", because SharedCallbacks(4)
     * needs every key.
     */
    @Override
    public String address() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            obj.put("address", address == null ? "" : address);
            obj.put("subject", subject == null ? "" : subject);
            obj.put("body", body == null ? "" : body);
            return obj.toString();
        } catch (JSONException e) {
            Logger2.printError(e);
            return null;
        }
    }
}
