// Stand-in for outside code that can't be had (stark.common library): time formatting.
package stark.common.basic.utils;

import java.util.Locale;

/** Time formatting. */
public class TimeUtil {

    /** Milliseconds as "mm:ss" (minutes keep counting past 59), e.g. 75000 -> "01:15". */
    public static String getMmss(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
