// Stand-in for outside code that can't be had (the video cutter library's callback): what a cut,
// reverse or GIF run reports, always on the Android main thread.
package cutter;

/**
 * Reports one video edit: progress in percent, then either the output file or a failure.
 */
public interface VideoCutCallback {

    void onProgress(int progress);

    void onSuccess(String path);

    void onFail(String msg);
}
