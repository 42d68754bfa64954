/*
 * Holds one group of media files under a date string, plus a selection flag; the constructor sets
 * all three fields and the setters replace them, with setList storing the given list reference as
 * is.
 */
package flc.ast.bean;

import media.MediaFileBean;

import java.util.List;

import stark.common.basic.bean.BaseBean;

public class MyImgAndVideoBean extends BaseBean {
    private String date;
    private List<MediaFileBean> list;
    /**
     * Selection state for the whole group, read through isSelect and changed through setSelect.
     */
    private boolean isSelect;

    public MyImgAndVideoBean(String date, List<MediaFileBean> list, boolean isSelect) {
        this.date = date;
        this.list = list;
        this.isSelect = isSelect;
    }

    public String getDate() {
        return date;
    }

    public List<MediaFileBean> getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<MediaFileBean> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
