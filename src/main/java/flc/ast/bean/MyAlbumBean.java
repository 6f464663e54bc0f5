package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One album as stored in JSON by Gson, so plain fields keep their names. A bean made with the
 * no-arg constructor has a null id and stands for the "new album" entry of the pickers.
 */
@Keep
public class MyAlbumBean {

    /**
     * Has no setter. It is set only through the full constructor or filled in by Gson when
     * reading.
     */
    private String id;
    private String name;
    /**
     * Path of the chosen cover; empty means the first item serves as cover.
     */
    private String cover;
    /**
     * Paths of the pictures or videos in the album.
     */
    private List<String> listData;
    /**
     * This field is not transient, so Gson writes the tick state into the stored JSON with the
     * rest.
     */
    private boolean selected;

    /**
     * Gson can also use this constructor when reading, and then fills in the id from the JSON.
     */
    public MyAlbumBean() {
    }

    public MyAlbumBean(String id, String name, String cover, List<String> listData, boolean selected) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.listData = listData;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    /**
     * This may be null, and AlbumAdapter counts null as zero items. The bean's own list is
     * returned, not a copy.
     */
    public List<String> getListData() {
        return listData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setListData(List<String> listData) {
        this.listData = listData;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
