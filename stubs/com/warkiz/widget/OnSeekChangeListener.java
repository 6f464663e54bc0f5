// Stand-in for outside code that cannot be had (the indicator seek bar library's seek listener).
// IndicatorSeekBar calls onSeeking(..) while the user moves it, onStartTrackingTouch(..) when a
// touch starts and onStopTrackingTouch(..) when it ends.
package com.warkiz.widget;

/**
 * Listener of {@link IndicatorSeekBar}.
 */
public interface OnSeekChangeListener {

    /** The user moved the bar to a new position; the params say where. */
    void onSeeking(SeekParams seekParams);

    /** A touch on the bar started. */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /** The touch ended. */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
