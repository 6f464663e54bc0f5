// Stand-in for outside code that cannot be had (the indicator seek bar library's seek params):
// what OnSeekChangeListener.onSeeking(..) is told about the new position.
package com.warkiz.widget;

/**
 * Position reported by {@link IndicatorSeekBar} while seeking.
 */
public class SeekParams {

    /** Index of the tick the bar now rests on (0 when the bar has fewer than two ticks). */
    public int thumbPosition;
}
