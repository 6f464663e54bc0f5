/*
 * Holds one sticker entry: an int image value, a display name and a selection flag, each
 * changeable through its setter. @Keep stops code shrinking from removing or renaming the class,
 * so reflective access still finds it.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class MyStickerBean {

    private int img;
    private String name;
    private boolean isSelect;

    public MyStickerBean(int img, String name, boolean isSelect) {
        this.img = img;
        this.name = name;
        this.isSelect = isSelect;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
