/*
 * Banner item that hands its image string to the banner library through the getXBannerUrl
 * override.
 */
package com.i479630588.gvj.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class BannerBean extends SimpleBannerInfo {
    private String image;

    public BannerBean() {
    }

    public BannerBean(String image) {
        this.image = image;
    }

    @Override
    public Object getXBannerUrl() {
        return image;
    }
}
