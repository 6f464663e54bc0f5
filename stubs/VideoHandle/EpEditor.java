// Stand-in for outside code that can't be had (the EpMedia video editor): runs Debian's ffmpeg
// program (/usr/bin/ffmpeg, found on PATH) on a background thread and reports to an OnEditorListener.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Video edits done by the ffmpeg program; each call returns at once and reports from its own thread.
 */
public final class EpEditor {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private EpEditor() {
    }

    /**
     * Writes the video at in, played backwards, to out. reverseVideo turns the picture round,
     * reverseAudio the sound; without reverseAudio the output has no sound.
     */
    public static void reverse(String in, String out, boolean reverseVideo, boolean reverseAudio, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", in));
        if (reverseVideo) args.addAll(Arrays.asList("-vf", "reverse"));
        if (reverseAudio) args.addAll(Arrays.asList("-af", "areverse"));
        else args.add("-an");
        args.add(out);
        execute(args, 0, 1f, listener);
    }

    /**
     * Runs {@code ffmpeg -y <args>} on a new thread. Progress is the output time against
     * outDurationMs, or when that is 0 against the input's duration (from ffmpeg's log) / speed.
     */
    public static void execute(List<String> args, long outDurationMs, float speed, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner",
                "-nostats", "-progress", "pipe:1"));
        cmd.addAll(args);
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                double total = outDurationMs;
                String lastLog = "";
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher m = DURATION.matcher(line);
                        if (total <= 0 && m.find()) {
                            total = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                    + Double.parseDouble(m.group(3))) * 1000 / speed;
                        } else if (line.startsWith("out_time_us=") || line.startsWith("out_time_ms=")) {
                            String value = line.substring(line.indexOf('=') + 1);
                            if (total > 0 && value.matches("\\d+")) {
                                // both keys carry microseconds
                                listener.onProgress((float) Math.min(1, Long.parseLong(value) / 1000.0 / total));
                            }
                        } else if (!line.contains("=")) {
                            lastLog = line;
                        }
                    }
                }
                int code = process.waitFor();
                if (code == 0) listener.onSuccess();
                else listener.onFailure("ffmpeg exit " + code + ": " + lastLog);
            } catch (Exception e) {
                listener.onFailure(e.toString());
            }
        }, "EpEditor").start();
    }
}
