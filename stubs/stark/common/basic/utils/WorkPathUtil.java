// Stand-in for outside code that can't be had (stark.common library): new file paths in the app's
// private work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Paths in the work folder, files/work of the app's private storage. */
public class WorkPathUtil {

    /**
     * A new .mp4 path in the work folder that no file uses yet (the file is not created).
     * @param srcPath the video the new one is made from, or null; its name starts the new name
     * @return the path, or null when the work folder cannot be made
     */
    public static String generateVideoFilePath(String srcPath) {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        String prefix = "VID";
        if (srcPath != null) {
            String name = new File(srcPath).getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) name = name.substring(0, dot);
            if (!name.isEmpty()) prefix = name;
        }
        long stamp = System.currentTimeMillis();
        File file;
        do {
            file = new File(dir, prefix + "_" + stamp++ + ".mp4");
        } while (file.exists());
        return file.getPath();
    }
}
