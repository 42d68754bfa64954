// Stand-in for the picture-select library's media entity: one media file found on the device.
package com.stark.picselect.entity;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {
    private String path;

    public SelectMediaEntity() {
    }

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
