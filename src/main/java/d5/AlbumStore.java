package d5;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyAlbumBean;

import java.util.List;

/**
 * The albums of the picture and video screens, kept as one JSON list in SharedPreferences.
 */
public class AlbumStore {

    /**
     * Changing this key makes previously saved albums unreadable.
     */
    private static final String KEY_ALBUMS = "album_list";

    /** A new mutable copy of the stored albums; null when none were saved. */
    public static List<MyAlbumBean> getAlbumList() {
        String json = SPUtils.getInstance().getString(KEY_ALBUMS, "");
        // The empty default means nothing was ever saved. The result is then null, not an empty
        // list, so callers must check for null.
        if (json.isEmpty()) return null;
        return new Gson().fromJson(json, new TypeToken<List<MyAlbumBean>>() {}.getType());
    }

    public static void saveAlbumList(List<MyAlbumBean> list) {
        // The true argument writes with commit, so the list is stored before this call returns.
        SPUtils.getInstance().put(KEY_ALBUMS, new Gson().toJson(list), true);
    }
}
