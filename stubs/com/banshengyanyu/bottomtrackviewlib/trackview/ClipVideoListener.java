// Stand-in for outside code that cannot be had (the bottom track view library's slider listener).
// The clip callbacks come from ScrollClipVideoTrackView in ClipMode.CLIP; the split and crop
// callbacks belong to tools this stand-in does not have and are never called.
// All times are milliseconds of the source video.
package com.banshengyanyu.bottomtrackviewlib.trackview;

/**
 * Listener of the track view's sliders.
 */
public interface ClipVideoListener {

    /**
     * The left (start) slider moved. startTime..endTime is the part now kept; startIn..endIn is the
     * part cut off at the head (0..startTime).
     */
    void clipLeftSliderChange(long clipVideoTrackId, long startTime, long endTime, long startIn, long endIn);

    /**
     * The right (end) slider moved. startTime..endTime is the part now kept; startOut..endOut is the
     * part cut off at the tail (endTime..video length).
     */
    void clipRightSliderChange(long clipVideoTrackId, long startTime, long endTime, long startOut, long endOut);

    /** First split slider of an audio track moved (not produced by this stand-in). */
    void splitFirstSliderChange(long splitAudioTrackId, long startTime, long endTime, long startIn, long endIn);

    /** Second split slider of an audio track moved (not produced by this stand-in). */
    void splitSecondSliderChange(long splitAudioTrackId, long startTime, long endTime, long startOut, long endOut);

    /** First crop pair, left slider, of a picture track moved (not produced by this stand-in). */
    void cropFirstLeftSliderChange(long clipPictureTrackId, long leftX, long leftRightX, long notCropStartTime, long notCropEndTime);

    /** First crop pair, right slider, of a picture track moved (not produced by this stand-in). */
    void cropFirstRightSliderChange(long clipPictureTrackId, long rightX, long leftRightX, long notCropStartTime, long notCropEndTime);

    /** Second crop pair, left slider, of a picture track moved (not produced by this stand-in). */
    void cropSecondLeftSliderChange(long clipPictureTrackId, long rightX, long leftRightX, long notCropStartTime, long notCropEndTime);

    /** Second crop pair, right slider, of a picture track moved (not produced by this stand-in). */
    void cropSecondRightSliderChange(long clipPictureTrackId, long rightX, long leftRightX, long notCropStartTime, long notCropEndTime);
}
