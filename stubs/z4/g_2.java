// Stand-in for outside code that cannot be had (the indicator seek bar library's seek params,
// kept under the obfuscated name its caller uses): what f_2.a(..) is told about the new position.
package z4;

/**
 * Position reported by {@link com.warkiz.widget.IndicatorSeekBar} while seeking.
 */
public class g_2 {

    /** Index of the tick the bar now rests on (0 when the bar has fewer than two ticks). */
    public int a;
}
