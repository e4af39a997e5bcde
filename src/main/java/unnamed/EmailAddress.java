package unnamed;

/**
 * A contact's e-mail as the Barcode row's contact_emails column stores it. AppUtils.joinEmails
 * writes each entry's {@link #address()} followed by ";", and AppUtils.toEmailList reads the
 * entries back with ParserFunction(4).
 */
public interface EmailAddress {

    /** This e-mail as the JSON object {type, address, subject, body} that ParserFunction(4) parses. */
    String address();
}
