package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Turns decoder results and calendar events into what the app shows and hands on, and a few
 * helpers around them: the ZXing result to EncodedResult, an event as iCalendar text, an event
 * date as a Date, typed text as a URL, and the background chain's error hooks.
 */
public final class EventFormatter {

    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.\\-]*:");

    /**
     * The app's result for what ZXing decoded from a source of sourceWidth x sourceHeight that
     * covers frame. Result points and bounds are given in frame's coordinates: offset by its
     * top-left and, when the source is not upright (frameVertical false), turned clockwise by
     * rotationDegrees first, as the frame is turned for display.
     */
    public static EncodedResult format(DecodeResult decodeResult, int sourceWidth, int sourceHeight, Rect frame,
                                       int rotationDegrees, boolean frameVertical) {
        Result result = decodeResult.result;
        int rotation = frameVertical ? 0 : ((rotationDegrees % 360) + 360) % 360;
        List<Point> points = new ArrayList<>();
        ResultPoint[] resultPoints = result.getResultPoints();
        if (resultPoints != null) {
            for (ResultPoint resultPoint : resultPoints) {
                if (resultPoint == null) {
                    continue;
                }
                float x = resultPoint.getX();
                float y = resultPoint.getY();
                float turnedX;
                float turnedY;
                switch (rotation) {
                    case 90:
                        turnedX = sourceHeight - y;
                        turnedY = x;
                        break;
                    case 180:
                        turnedX = sourceWidth - x;
                        turnedY = sourceHeight - y;
                        break;
                    case 270:
                        turnedX = y;
                        turnedY = sourceWidth - x;
                        break;
                    default:
                        turnedX = x;
                        turnedY = y;
                        break;
                }
                points.add(new Point(frame.left + Math.round(turnedX), frame.top + Math.round(turnedY)));
            }
        }
        Rect bounds;
        if (points.isEmpty()) {
            bounds = new Rect(frame);
        } else {
            bounds = new Rect(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
            for (Point point : points) {
                bounds.union(point.x, point.y);
            }
        }
        return QrContentParser.parse(result, toAppFormat(result.getBarcodeFormat()), bounds, points);
    }

    /**
     * The event as an iCalendar VEVENT, the fields it has one a line.
     */
    public static String format(CalendarEvent event) {
        StringBuilder builder = new StringBuilder("BEGIN:VEVENT\n");
        appendField(builder, "SUMMARY", event.title);
        appendField(builder, "DTSTART", toICalendar(event.start));
        appendField(builder, "DTEND", toICalendar(event.end));
        appendField(builder, "LOCATION", event.location);
        appendField(builder, "ORGANIZER", event.organizer);
        appendField(builder, "STATUS", event.status);
        appendField(builder, "DESCRIPTION", event.description);
        return builder.append("END:VEVENT").toString();
    }

    /**
     * The moment the date names, read as UTC or local time as it says; null for null.
     */
    public static Date toDate(DateInfo date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = date.utc ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
        calendar.clear();
        calendar.set(date.year, date.month - 1, date.day, date.hours, date.minutes, date.seconds);
        return calendar.getTime();
    }

    /**
     * The text as a URL: trimmed, with "http://" put before it when it names no scheme.
     */
    public static Uri normalizeUrl(String text) {
        String url = text.trim();
        if (!SCHEME.matcher(url).find() || url.matches("^[^/:]+\\.[^/:]+:\\d+.*")) {
            url = "http://" + url;
        }
        return Uri.parse(url);
    }

    /**
     * An error the background chain can't deliver goes to the app's global error handler.
     */
    public static void reportError(Throwable error) {
        ErrorHooks.onError(error);
    }

    /**
     * Rethrows errors no one may swallow (VirtualMachineError, ThreadDeath, LinkageError).
     */
    public static void throwIfFatal(Throwable error) {
        AsyncSource.throwIfFatal(error);
    }

    private static BarcodeFormat2 toAppFormat(com.google.zxing.BarcodeFormat format) {
        return format == com.google.zxing.BarcodeFormat.PDF_417 ? BarcodeFormat2.PDF417 : BarcodeFormat2.valueOf(format.name());
    }

    private static String toICalendar(DateInfo date) {
        if (date == null) {
            return null;
        }
        return String.format(Locale.ROOT, "%04d%02d%02dT%02d%02d%02d%s", date.year, date.month, date.day,
                date.hours, date.minutes, date.seconds, date.utc ? "Z" : "");
    }

    private static void appendField(StringBuilder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            builder.append(name).append(':').append(value).append('\n');
        }
    }
}
