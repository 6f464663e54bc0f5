// Stand-in for outside code that can't be had (stark.common library): screen size in pixels.
package stark.common.basic.utils;

import android.content.Context;

/** Screen size. */
public class DensityUtil {

    /** Screen width in pixels. */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
