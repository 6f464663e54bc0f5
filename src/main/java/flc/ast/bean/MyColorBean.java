package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One palette entry: a colour string such as "#FF0000" and whether it is the chosen one.
 */
@Keep
public class MyColorBean {

    /**
     * Must be a string that Color.parseColor accepts, because ColorAdapter parses it for every
     * row.
     */
    private String color;
    private boolean isSelect;

    public MyColorBean(String color, boolean select) {
        this.color = color;
        this.isSelect = select;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
