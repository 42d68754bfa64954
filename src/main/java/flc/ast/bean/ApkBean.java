package flc.ast.bean;

/**
 * One installed app in the send list: its package name and whether it is picked.
 */
public class ApkBean {
    /**
     * Null until set. toString returns it, so a list of these shows package names.
     */
    public String pkgName;
    private boolean selected;

    public ApkBean() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return pkgName;
    }
}
