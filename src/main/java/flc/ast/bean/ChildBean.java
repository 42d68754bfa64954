package flc.ast.bean;

import java.io.Serializable;

/**
 * One item of a send or receive record: a file path (or an app's package name), or a contact's
 * name and phone.
 */
public class ChildBean implements Serializable {
    private String path;
    private String name;
    private String tell;
    private boolean selected;

    /**
     * A file or package item; name and tell stay null.
     */
    public ChildBean(String path) {
        this.path = path;
    }

    /**
     * A contact item; path stays null, so code reading getPath must know the item's kind first.
     */
    public ChildBean(String name, String tell) {
        this.name = name;
        this.tell = tell;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTell() {
        return tell;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
