package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (not served): a callback that ignores every event.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
