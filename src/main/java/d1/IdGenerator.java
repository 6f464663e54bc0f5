package d1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Album ids and time labels.
 */
public class IdGenerator {

    /** A new unique id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The duration {@code millis} written with {@code pattern} (e.g. "mm:ss"), counted from zero in UTC. */
    public static String formatTime(long millis, String pattern) {
        // UTC stops the device time zone from shifting the result. For example, 65000 ms with
        // "mm:ss" gives "01:05". With "HH", a duration of 24 hours or more wraps back to 00.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
