package com.stx.xhb.androidx.entity;

// Stand-in for the XBanner library (not served): slide data without a title.
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
