package unnamed;

/**
 * Parses one ";"-separated entry of a Barcode row's contact list column, by kind, with the entry
 * parsers of SharedCallbacks: 3 an address (AddressData), 4 an e-mail (EmailData), 5 a phone
 * (QrCodeJson). A malformed entry gives null.
 */
public final class ParserFunction implements StringMapper {
    public final int kind;

    public ParserFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object entry) {
        return new SharedCallbacks(kind).apply(entry);
    }
}
