// Stand-in for outside code that can't be had (the video cutter library): cuts and GIFs made by
// Debian's ffmpeg program through VideoHandle.EpEditor, into new files in the app's files folder.
package cutterimpl;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import cutter.VideoCutCallback;
import cutter.VideoCutter;

/**
 * {@link VideoCutter} on ffmpeg; outputs go to files/video_edit, callbacks come on the main thread.
 */
public class VideoCutterImpl implements VideoCutter {

    @Override
    public void cutVideo(String path, long startMs, long endMs, VideoCutCallback callback) {
        if (endMs <= startMs) {
            post(() -> callback.onFail("empty range"));
            return;
        }
        String out = newOutput("cut_", ".mp4", callback);
        if (out == null) return;
        List<String> args = Arrays.asList("-ss", seconds(startMs), "-i", path, "-t", seconds(endMs - startMs), out);
        EpEditor.execute(args, endMs - startMs, 1f, new ReverseEditorListener(this, callback, out, null));
    }

    @Override
    public void convertToGif(String path, int width, int height, int frameRate, float speed, VideoCutCallback callback) {
        String out = newOutput("gif_", ".gif", callback);
        if (out == null) return;
        String filter = "setpts=PTS/" + speed + ",fps=" + frameRate + (width > 0 && height > 0 ? ",scale=" + width + ":" + height : "");
        List<String> args = Arrays.asList("-i", path, "-vf", filter, "-loop", "0", out);
        EpEditor.execute(args, 0, speed, new ReverseEditorListener(this, callback, out, null));
    }

    /** Runs r on the Android main thread. */
    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private String newOutput(String prefix, String suffix, VideoCutCallback callback) {
        try {
            File dir = new File(Utils.getApp().getFilesDir(), "video_edit");
            dir.mkdirs();
            return File.createTempFile(prefix, suffix, dir).getAbsolutePath();
        } catch (IOException e) {
            post(() -> callback.onFail(e.toString()));
            return null;
        }
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
