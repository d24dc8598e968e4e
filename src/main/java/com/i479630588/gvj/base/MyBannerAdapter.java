/*
 * Loads each banner image into an XBanner page, cropping it to fill the page and rounding its
 * corners when the radius is above zero. The no-argument constructor leaves the radius at 0, so
 * those images load without rounding.
 */
package com.i479630588.gvj.base;

import android.view.View;
import android.widget.ImageView;

import com.i479630588.gvj.utils.GlideUtils;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class MyBannerAdapter implements XBanner.XBannerAdapter {
    private int mRadius;
    public MyBannerAdapter() {
    }

    public MyBannerAdapter(int mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The casts expect ImageView pages and SimpleBannerInfo models with a String URL; any
        // other type throws ClassCastException.
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (mRadius > 0) {
            GlideUtils.loadRadiusImage(banner.getContext(), (String) ((SimpleBannerInfo) model).getXBannerUrl(), imageView, mRadius);
        } else {
            GlideUtils.loadImage(banner.getContext(), (String) ((SimpleBannerInfo) model).getXBannerUrl(), imageView);
        }
    }
}
