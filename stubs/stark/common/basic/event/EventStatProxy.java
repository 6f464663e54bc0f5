// Stand-in for outside code that can't be had (stark.common library): the statistics/ad event hook.
// Ads and statistics are not rebuilt, so it does nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/** Event statistics entry point; records nothing. */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would fill the container with an ad/statistics view; does nothing. */
    public void statEvent1(Activity activity, View container) {
    }
}
