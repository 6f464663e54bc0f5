package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One picture or video of an album as shown in its grid; the selected flag lives only in memory.
 */
@Keep
public class AlbumItemBean {

    private String path;
    private boolean selected;

    /**
     * The path is fixed at construction and has no setter. Only the selected flag changes
     * afterwards.
     */
    public AlbumItemBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
