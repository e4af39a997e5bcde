package unnamed;

/**
 * A calendar event's start or end as the Barcode row holds it (calendarEvent_start_* and
 * calendarEvent_end_* columns); month is 1-12.
 */
public final class DateTimeData {
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;
    public boolean isUtc;
    public String rawValue;
}
