package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for GSYVideoPlayer (not served): plays its URL with the platform VideoView, with a
 * cover, a title bar (back, title), a fullscreen button and, in fullscreen, a lock button. Tapping
 * the video pauses and resumes it. Fullscreen moves the player's content over the activity's
 * content view.
 */
public class GSYBaseVideoPlayer extends FrameLayout {

    protected final FrameLayout mContent;
    protected final VideoView mVideoView;
    protected final FrameLayout mThumbContainer;
    protected final LinearLayout mTopBar;
    protected final TextView mBackButton;
    protected final TextView mTitleTextView;
    protected final TextView mFullscreenButton;
    protected final TextView mLockButton;

    private String mUrl;
    private String mTitle;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private boolean mFullscreen;
    private boolean mHideStatusBar;
    private boolean mPlaying;
    private boolean mPausedWhilePlaying;
    private int mPausePosition;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new FrameLayout(context);
        mContent.setBackgroundColor(Color.BLACK);
        mContent.setOnClickListener(v -> togglePlay());
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mVideoView = new VideoView(context);
        mThumbContainer = new FrameLayout(context);
        mVideoView.setOnPreparedListener(mp -> {
            mThumbContainer.setVisibility(GONE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
        mVideoView.setOnCompletionListener(mp -> mPlaying = false);
        mContent.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mContent.addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = newButton(context, "返回");
        mTopBar.addView(mBackButton);
        mTitleTextView = newButton(context, "");
        mTopBar.addView(mTitleTextView);
        mContent.addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = newButton(context, "全屏");
        mContent.addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mLockButton = newButton(context, "锁定");
        mLockButton.setVisibility(GONE);
        mLockButton.setOnClickListener(v -> {
            mLocked = !mLocked;
            mLockButton.setText(mLocked ? "解锁" : "锁定");
            mTopBar.setVisibility(mLocked ? INVISIBLE : VISIBLE);
            mFullscreenButton.setVisibility(mLocked ? INVISIBLE : VISIBLE);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLocked);
            }
        });
        mContent.addView(mLockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    private static TextView newButton(Context context, String text) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        return textView;
    }

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void setThumbImageView(View thumb) {
        mThumbContainer.removeAllViews();
        if (thumb != null) {
            mThumbContainer.addView(thumb);
        }
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mFullscreen;
    }

    /** Content moves in one piece, so the player itself stays the current player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void startPlayLogic() {
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
        mPlaying = true;
    }

    private void togglePlay() {
        if (mLocked) {
            return;
        }
        if (mPlaying) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        mPlaying = !mPlaying;
    }

    public void onVideoPause() {
        mPausedWhilePlaying = mPlaying;
        mPausePosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
        mPlaying = false;
    }

    /** Resumes playback paused by onVideoPause, at the paused position. */
    public void onVideoResume(boolean seek) {
        // The seek argument is ignored, and the paused position is always restored. GSYVideoPlayer
        // seeks back only when seek is true.
        if (mPausedWhilePlaying) {
            mPausedWhilePlaying = false;
            mVideoView.seekTo(mPausePosition);
            mVideoView.start();
            mPlaying = true;
        }
    }

    public void release() {
        mVideoView.stopPlayback();
        mPlaying = false;
    }

    /** Opens the fullscreen window; when it is already open, closes it. */
    public void startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        // hideActionBar is ignored and nothing is returned. GSYVideoPlayer hides the action bar
        // when asked and returns a separate fullscreen player.
        Activity activity = (Activity) context;
        if (mFullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
            return;
        }
        mFullscreen = true;
        mHideStatusBar = hideStatusBar;
        if (hideStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        moveContent((ViewGroup) activity.findViewById(android.R.id.content));
        mContent.setTag(this);
        mFullscreenButton.setText("退出全屏");
        mLockButton.setVisibility(mNeedLockFull ? VISIBLE : GONE);
    }

    /** Called by GSYVideoManager.backFromWindowFull: puts the content back into the player. */
    public void clearFullscreenLayout() {
        mFullscreen = false;
        if (mLocked) {
            mLockButton.performClick();
        }
        mLockButton.setVisibility(GONE);
        mFullscreenButton.setText("全屏");
        mContent.setTag(null);
        if (mHideStatusBar) {
            ((Activity) mContent.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        moveContent(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    private void moveContent(ViewGroup target) {
        // The VideoView loses its surface while detached: keep the position and playing state.
        int position = mVideoView.getCurrentPosition();
        ((ViewGroup) mContent.getParent()).removeView(mContent);
        target.addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.seekTo(position);
        if (mPlaying) {
            mVideoView.start();
        }
    }

    /** Landscape opens the fullscreen window, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}
