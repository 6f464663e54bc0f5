// Stand-in for outside code that can't be had (stark.common library): copies files from the app's
// private storage into the public Pictures / Movies folders.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** Private-to-public file copies. */
public class FileP2pUtil {

    /** Copies the picture into the public Pictures folder; false when it could not be copied. */
    public static boolean copyPrivateImgToPublic(Context context, String path) {
        return copy(context, path, false);
    }

    /** Copies the video into the public Movies folder; false when it could not be copied. */
    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        return copy(context, path, true);
    }

    private static boolean copy(Context context, String path, boolean video) {
        if (path == null || !new File(path).isFile()) return false;
        File src = new File(path);
        String dirName = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(src.getName(), video));
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirName);
                Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(collection, values);
                if (uri == null) return false;
                try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) return false;
                    copyStream(in, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(dirName);
                if (!dir.isDirectory() && !dir.mkdirs()) return false;
                File dest = new File(dir, src.getName());
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    copyStream(in, out);
                }
                MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
            }
            return true;
        } catch (Exception e) {
            Log.e("FileP2pUtil", "copy to public storage failed: " + path, e);
            return false;
        }
    }

    private static String mimeType(String name, boolean video) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (video) return ext.equals("3gp") ? "video/3gpp" : ext.equals("webm") ? "video/webm" : "video/mp4";
        switch (ext) {
            case "png":
            case "gif":
            case "webp":
                return "image/" + ext;
            default:
                return "image/jpeg";
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }
}
