package media;

import java.io.Serializable;

/**
 * One picture or video file in a picker grid, with its selection state.
 */
public class MediaFileBean implements Serializable {
    public String path;
    /**
     * This starts false and is only ever set from outside the class.
     */
    public boolean selected;

    public MediaFileBean(String path) {
        this.path = path;
    }
}
