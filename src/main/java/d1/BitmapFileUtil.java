package d1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Captures views as pictures and writes pictures into the app's work folder.
 */
public class BitmapFileUtil {

    /** The view drawn as it is shown, at its current size. */
    public static Bitmap viewToBitmap(View view) {
        // Bitmap.createBitmap throws for a width or height of 0. That happens before layout, for
        // example. A view sized 0 x 0 therefore gives a blank 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap to a new file in the work folder and copies it to the device's public
     * pictures; returns the work folder's file, null when it cannot be written.
     */
    public static File saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        // Any format other than PNG or JPEG gets ".webp".
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(dir, IdGenerator.newId() + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value of 100. It applies only to lossy formats.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Runs after try-with-resources has closed the stream, so the whole file is copied. A
        // failed write returns before any copy is made.
        FileP2pUtil.copyPrivateImgToPublic(Utils.getApp(), file.getPath());
        return file;
    }
}
