package flc.ast.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One send or receive record. Type: 1 pictures, 2 videos, 3 audio, 4 apps, 5 contacts. The
 * description holds the item count and the size text.
 */
public class SendBean implements Serializable {
    /**
     * Chooses the child adapter in RecordAdapter. Types 1 and 2 also get a grid, and anything
     * outside 1 to 4 shows as contacts.
     */
    private int type;
    private String createTime;
    private String desc;
    /**
     * Null until set. RecordAdapter calls size() on it when binding.
     */
    private List<ChildBean> beans;

    public SendBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ChildBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ChildBean> beans) {
        this.beans = beans;
    }
}
