package com.stx.xhb.androidx.entity;

// Stand-in for the XBanner library (not served): one banner slide's data.
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
