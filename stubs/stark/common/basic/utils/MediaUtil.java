// Stand-in for outside code that can't be had (stark.common library): reads a media file's length.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

/** Media file facts. */
public class MediaUtil {

    /** The duration of the audio/video file in milliseconds, 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
