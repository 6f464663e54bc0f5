// Stand-in for outside code that cannot be had (the indicator seek bar library's seek listener,
// kept under the obfuscated name its caller uses). IndicatorSeekBar calls a(..) while the user
// moves it, b(..) when a touch starts and c(..) when it ends.
package z4;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Listener of {@link IndicatorSeekBar}.
 */
public interface f_2 {

    /** The user moved the bar to a new position; the params say where. */
    void a(g_2 params);

    /** A touch on the bar started. */
    void b(IndicatorSeekBar seekBar);

    /** The touch ended. */
    void c(IndicatorSeekBar seekBar);
}
