// Stand-in for outside code that can't be had (the video cutter library): the editing operations
// the app asks for; cutterimpl.VideoCutterImpl does them with Debian's ffmpeg program.
package cutter;

/**
 * Video edits that write a new file and report to a {@link VideoCutCallback}.
 */
public interface VideoCutter {

    /** Cuts the range [startMs, endMs] (milliseconds) of the video at path into a new .mp4. */
    void cutVideo(String path, long startMs, long endMs, VideoCutCallback callback);

    /** Turns the video at path into a GIF of width x height, frameRate frames a second, played speed times as fast. */
    void convertToGif(String path, int width, int height, int frameRate, float speed, VideoCutCallback callback);
}
