package com.i479630588.gvj.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of UploadImageAdapter: an image (type 1) or the add button (type 2).
 */
public class ImageItemBean implements MultiItemEntity {

    private final boolean isAddButton;
    private String path;

    public ImageItemBean(boolean isAddButton) {
        this.isAddButton = isAddButton;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        return isAddButton ? 2 : 1;
    }
}
