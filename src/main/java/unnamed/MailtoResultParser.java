/*
 * Turns decoded barcode text into an EmailResult. A mailto: or MAILTO: URI gives recipients from
 * its address part plus cc, bcc, subject and body from its query, while bare text matching the
 * email pattern becomes a single-recipient result. Anything else, or an address that fails URL
 * decoding, gives null.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class MailtoResultParser extends ResultParserBase {
    public static final Pattern COMMA_PATTERN = Pattern.compile(",");

    @Override
    public final OpenDelegateBase parse(DecodeResult decodeResult) {
        String text = ResultParserBase.getText(decodeResult);
        String[] recipients;
        if(!text.startsWith("mailto:") && !text.startsWith("MAILTO:")) {
            if((EmailAddressParser.EMAIL_PATTERN.matcher(text).matches()) && text.indexOf('@') >= 0) {
                return new EmailResult(new String[]{text}, null, null, null, null);
            }

            return null;
        }

        String address = text.substring(7);
        int queryStart = address.indexOf('?');
        if(queryStart >= 0) {
            address = address.substring(0, queryStart);
        }

        try {
            try {
                address = URLDecoder.decode(address, "UTF-8");
            }
            catch(UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        catch(IllegalArgumentException e) {
            return null;
        }

        // An empty address leaves recipients null so the query may supply them; otherwise commas
        // split it into several addresses.
        recipients = address.isEmpty() ? null : MailtoResultParser.COMMA_PATTERN.split(address);
        HashMap params = ResultParserBase.parseQueryParams(text);
        if(params != null) {
            if(recipients == null) {
                String to = (String) params.get("");
                if(to != null) {
                    recipients = MailtoResultParser.COMMA_PATTERN.split(to);
                }
            }

            String cc = (String) params.get("cc");
            String[] ccRecipients = cc == null ? null : MailtoResultParser.COMMA_PATTERN.split(cc);
            String bcc = (String) params.get("");
            String[] bccRecipients = bcc == null ? null : MailtoResultParser.COMMA_PATTERN.split(bcc);
            String subject = (String) params.get("subject");
            String body = (String) params.get("body");
            return new EmailResult(recipients, ccRecipients, bccRecipients, subject, body);
        }

        return new EmailResult(recipients, null, null, null, null);
    }
}
