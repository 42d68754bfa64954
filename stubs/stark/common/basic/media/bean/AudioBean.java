// Stand-in for the stark framework's AudioBean (the framework is not served): one audio file of
// the media store, with its selection mark.
package stark.common.basic.media.bean;

import stark.common.basic.bean.BaseBean;

public class AudioBean extends BaseBean {
    private final String path;
    private boolean selected;

    public AudioBean(String path) {
        this.path = path;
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
