// Stand-in for outside code that can't be had (the picselect library's media query): lists the
// device's pictures or videos from MediaStore.
package h4;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads external MediaStore: type 1 pictures, type 2 videos (with duration), newest first.
 */
public final class MediaQuery {

    private MediaQuery() {
    }

    /** Returns a new, mutable list of the device's pictures (type 1) or videos (type 2). */
    public static List<SelectMediaEntity> queryMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(path);
                if (video) entity.setDuration(cursor.getLong(1));
                list.add(entity);
            }
        }
        return list;
    }
}
