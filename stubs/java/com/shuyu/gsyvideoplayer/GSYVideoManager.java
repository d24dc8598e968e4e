package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (not served): leaves the fullscreen window of the activity's player.
 */
public class GSYVideoManager {

    /** True when a fullscreen window was open and has been closed. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child.getTag() instanceof GSYBaseVideoPlayer) {
                ((GSYBaseVideoPlayer) child.getTag()).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}
