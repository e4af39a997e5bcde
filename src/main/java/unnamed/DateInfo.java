package unnamed;

/**
 * A calendar date and time as a code gives it; month is 1-12. utc tells whether the fields are UTC
 * or local time (EventFormatter.toDate).
 */
public final class DateInfo {
    public final int year;
    public final int month;
    public final int day;
    public final int hours;
    public final int minutes;
    public final int seconds;
    public final boolean utc;

    public DateInfo(int year, int month, int day, int hours, int minutes, int seconds, boolean utc) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.utc = utc;
    }
}
