// Stand-in for outside code that cannot be had (the bottom track view library's mode enums).
// Only the modes its caller uses exist: an editable clip track showing the clip sliders.
package com.banshengyanyu.bottomtrackviewlib;

/**
 * Modes of {@link com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView}.
 */
public final class TrackModel {

    private TrackModel() {
    }

    /** Whether the video track can be edited. */
    public enum ClipVideoMode {
        /** The sliders can be dragged. */
        OPERATION
    }

    /** Which tool the track shows. */
    public enum ClipMode {
        /** Two sliders choose the part of the video to keep. */
        CLIP
    }
}
