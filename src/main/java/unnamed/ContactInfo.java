package unnamed;

import java.util.List;

/**
 * Two roles, as its callers use it.
 * <ul>
 * <li>A contact of a result (EncodedResult.contact): name, company, job title, phones, e-mails,
 * websites and postal addresses, built by the 7-argument constructor.</li>
 * <li>ML Kit's calendar event as the ML Kit stand-in hands it over (RawResult.getCalendarEvent):
 * summary, description, location, organizer and status in {@link #first}..{@link #fifth}, start
 * and end (DateInfo) in {@link #sixth} and {@link #seventh}. TaskDispatcher(9) copies it into a
 * CalendarEvent.</li>
 * </ul>
 */
public final class ContactInfo {
    public String name;
    public String company;
    public String jobTitle;
    public List<PhoneNumber> phones;
    public List<AddressInfo> emails;
    public List<String> websites;
    public List<ContactAddress> addresses;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;

    public ContactInfo(String name, String company, String jobTitle, List phones, List emails, List websites, List addresses) {
        this.name = name;
        this.company = company;
        this.jobTitle = jobTitle;
        this.phones = phones;
        this.emails = emails;
        this.websites = websites;
        this.addresses = addresses;
    }
}
