package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (not served): turns the activity to landscape or portrait on a
 * click, and, while enabled, when the device is turned to another side.
 */
public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mListener;
    /**
     * Starts false here, so turning the device changes nothing until setEnable(true).
     * GSYVideoPlayer's class starts enabled.
     */
    private boolean mEnable;
    private int mLastSide = -1;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!mEnable || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // 0 portrait, 1 landscape (top to the left), 2 reverse landscape
                int side = degrees >= 240 && degrees <= 300 ? 1 : degrees >= 60 && degrees <= 120 ? 2
                        : degrees <= 30 || degrees >= 330 ? 0 : mLastSide;
                if (side == mLastSide) {
                    return;
                }
                mLastSide = side;
                mActivity.setRequestedOrientation(side == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : side == 2 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        };
        mListener.enable();
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** Toggles between landscape and portrait. */
    public void resolveByClick() {
        mActivity.setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        if (isLandscape()) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        mListener.disable();
    }

    private boolean isLandscape() {
        int requested = mActivity.getRequestedOrientation();
        return requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }
}
