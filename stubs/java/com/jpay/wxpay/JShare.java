package com.jpay.wxpay;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JPay's WeChat share (not served): WeChat cannot be reached, so nothing is shared
 * and onShareError says so. What the app asked to share is kept in {@link #requests} for the start and tests.
 */
public class JShare {

    public static final int ERROR_SHARE_UNAVAILABLE = -1;

    public static final List<String> requests = new ArrayList<>();

    private final Activity mActivity;

    private JShare(Activity activity) {
        mActivity = activity;
    }

    public static JShare getInstance(Activity activity) {
        return new JShare(activity);
    }

    public void shareWeb(String appId, boolean toTimeline, String url, String title, String description,
                         Bitmap thumb, WxShareListener listener) {
        requests.add((toTimeline ? "朋友圈: " : "微信: ") + title + " | " + description + " | " + url);
        mActivity.runOnUiThread(() -> listener.onShareError(ERROR_SHARE_UNAVAILABLE, "微信分享不可用，未分享任何内容"));
    }

    public interface WxShareListener {
        void onShareError(int errorCode, String errorMsg);

        void onShareCancel();
    }
}
