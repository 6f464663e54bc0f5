// Stand-in for outside code that can't be had (the video cutter library's editor listener): passes
// an EpEditor run's reports on to a VideoCutCallback on the Android main thread.
package cutterimpl;

import java.io.File;

import VideoHandle.OnEditorListener;
import cutter.VideoCutCallback;

/**
 * Forwards an {@link OnEditorListener} run (reverse, cut or GIF) to a {@link VideoCutCallback}:
 * whole percents, then outPath or the failure; a failed run's output is deleted. tempPath, if not
 * null, is a scratch file deleted when the run ends.
 */
public class ReverseEditorListener implements OnEditorListener {

    private final VideoCutterImpl cutter;
    private final VideoCutCallback callback;
    private final String outPath;
    private final String tempPath;
    private int lastPercent = -1;

    public ReverseEditorListener(VideoCutterImpl cutter, VideoCutCallback callback, String outPath, String tempPath) {
        this.cutter = cutter;
        this.callback = callback;
        this.outPath = outPath;
        this.tempPath = tempPath;
    }

    @Override
    public void onProgress(float progress) {
        int percent = Math.round(progress * 100);
        if (percent == lastPercent) return;
        lastPercent = percent;
        cutter.post(() -> callback.onProgress(percent));
    }

    @Override
    public void onSuccess() {
        deleteTemp();
        cutter.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure(String msg) {
        deleteTemp();
        new File(outPath).delete();
        cutter.post(() -> callback.onFail(msg));
    }

    private void deleteTemp() {
        if (tempPath != null) new File(tempPath).delete();
    }
}
