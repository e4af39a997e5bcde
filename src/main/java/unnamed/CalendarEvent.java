package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Three roles, as its callers use it.
 * <ul>
 * <li>A calendar event of a result (EncodedResult.event): title (the summary), description,
 * location, organizer, status, start and end.</li>
 * <li>A contact's name as the Barcode row stores it (ContactData.name): the contact_name_* columns.</li>
 * <li>Crashlytics' user metadata slot (the stand-ins' TaskHolder.store.metadata): a pending value
 * or map ({@code pending}, {@code valueRef}, {@code userIdRef}) written under {@code key} to
 * {@code store}/{@code metadataStore}, scheduled on {@code container}, delivered to {@code sink}.
 * Only library code reaches this role.</li>
 * </ul>
 */
public final class CalendarEvent {
    public String title;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public DateInfo start;
    public DateInfo end;

    public String formattedName;
    public String pronunciation;
    public String prefix;
    public String first;
    public String middle;
    public String last;
    public String suffix;

    public AtomicMarkableReference<String> pending;
    public Object valueRef;
    public Object userIdRef;
    public String key;
    public KeyValueStore store;
    public Object metadataStore;
    public Object container;
    public Object sink;

    public CalendarEvent(String title, String description, String location, String organizer, String status,
                         DateInfo start, DateInfo end) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }

    public CalendarEvent(String formattedName, String pronunciation, String prefix, String first, String middle,
                         String last, String suffix) {
        this.formattedName = formattedName;
        this.pronunciation = pronunciation;
        this.prefix = prefix;
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.suffix = suffix;
    }
}
