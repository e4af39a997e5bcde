package unnamed;

/**
 * A contact as the Barcode row holds it (contact_* columns) and as the ML Kit stand-in hands it
 * over. The Barcode row's lists: phones are QrCodeJson (ContactFormatter.parsePhones), emails are
 * EmailAddress (AppUtils.toEmailList), urls a String[] and addresses AddressData; name is a
 * CalendarEvent in its name role. ML Kit's are Lists of its own types and a ContactName.
 * {@code directory} is the role ScannerHelper(ContactData) reads: the Crashlytics files directory.
 */
public final class ContactData {
    public String organization;
    public String title;
    public Object name;
    public Object phones;
    public Object emails;
    public Object urls;
    public Object addresses;
    public Object directory;
}
