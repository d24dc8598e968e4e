/*
 * Wraps a GSYVideoPlayer view for a detail screen. The constructor ties an OrientationUtils to the
 * player and keeps rotation off. startPlay builds the options with a cover image and starts
 * playback. The remaining methods take the host activity's back, pause, resume, destroy and
 * configuration callbacks. isPlay becomes true once the video is prepared and isPause follows the
 * pause state; together they decide whether configuration changes reach the player and whether
 * release runs on destroy.
 */
package com.i479630588.gvj.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoHelper {

    /**
     * Set only in onPrepared and never reset, so it stays true after the first prepare.
     */
    private boolean isPlay;
    private boolean isPause;
    private Activity activity;
    private ImageView mThumbImageView;
    private OrientationUtils orientationUtils;
    private GSYBaseVideoPlayer detailPlayer;

    public GSYVideoHelper(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.detailPlayer = player;
        // 手机方向旋转处理，根据屏幕传感器的类型切换全屏、小屏
        orientationUtils = new OrientationUtils(activity, player);
        // 开始播放前不随传感器旋转
        orientationUtils.setEnable(false);
        // 设置封面图片
        mThumbImageView = new ImageView(activity);
        // The cover fills the player area and keeps its aspect ratio through FIT_CENTER.
        mThumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置封面的大小和比例
        mThumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void startPlay(String coverUrl, String playUrl, String title) {
        // The cover is loaded only when a URL is given. An empty play URL stops here with a toast,
        // so no options are built and playback never starts.
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideUtils.loadImage(activity, coverUrl, mThumbImageView);
        }
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.showShort("视频路径错误");
            return;
        }
        // 增加封面
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(mThumbImageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(playUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //返回小屏
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
            }
        }).build(detailPlayer);

        //设置全屏点击事件
        detailPlayer.getFullscreenButton().setOnClickListener(v -> {
            // resolveByClick switches orientation first, then the player opens its full-screen
            // window.
            orientationUtils.resolveByClick();
            detailPlayer.startWindowFullscreen(activity, true, true);
        });
        //开始播放
        detailPlayer.startPlayLogic();
    }

    public boolean onBackPressed() {
        if (orientationUtils != null) {
            // The view returns to portrait first. backFromWindowFull returns true when it left a
            // full-screen window, so this method then returns false to show the back press was
            // consumed; true tells the caller to handle back normally.
            orientationUtils.backToProtVideo();
        }
        return !GSYVideoManager.backFromWindowFull(activity);
    }

    public void onPause() {
        // getCurrentPlayer is used so the pause reaches whichever player is current, inline or
        // full-screen.
        detailPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    public void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        isPause = false;
    }

    public void onDestroy() {
        // Release runs only if the video ever reached prepared; the orientation listener is
        // released either way.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 播放中屏幕配置变化时交给播放器处理
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes are forwarded only while the video is playing and not paused;
        // otherwise the player ignores rotation.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
        }
    }
}
