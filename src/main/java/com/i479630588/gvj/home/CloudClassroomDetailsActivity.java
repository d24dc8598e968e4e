/*
 * Plays one classroom video and requests that item's details. start packs the id, cover image,
 * video path and title into intent extras, which onCreate reads back. The extras go to
 * GSYVideoHelper for playback, and the id goes to the presenter. Back presses, pause, resume,
 * destroy and configuration changes are forwarded to the helper so that playback and full-screen
 * state follow the activity. setDetailsInfo and the loading hooks are empty, so the details result
 * changes nothing on screen.
 */
package com.i479630588.gvj.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.ClassroomBean;
import com.i479630588.gvj.home.presenter.CloudClassroomDetailsContract;
import com.i479630588.gvj.home.presenter.CloudClassroomDetailsModel;
import com.i479630588.gvj.home.presenter.CloudClassroomDetailsPresenter;
import com.i479630588.gvj.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 云课堂详情
 */
public class CloudClassroomDetailsActivity extends RxAppCompatActivity implements CloudClassroomDetailsContract.View {

    @BindView(R.id.standardGSYVideoPlayer)
    StandardGSYVideoPlayer standardGSYVideoPlayer;
    @BindView(R.id.viewLine)
    View viewLine;

    private GSYVideoHelper gsyVideoHelper;
    private CloudClassroomDetailsContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_classroom_details);
        ButterKnife.bind(this);
        // Makes the status bar transparent with light icons and uses viewLine as the title-bar
        // spacer, so the content sits below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .titleBar(viewLine)
                .init();
        // Created before playback starts; every later lifecycle callback checks it for null in
        // case it is called before onCreate has finished.
        gsyVideoHelper = new GSYVideoHelper(this, standardGSYVideoPlayer);
        standardGSYVideoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        gsyVideoHelper.startPlay(
                getIntent().getStringExtra("image"),
                getIntent().getStringExtra("video"),
                getIntent().getStringExtra("title")
        );

        mPresenter = new CloudClassroomDetailsPresenter(this, new CloudClassroomDetailsModel());
        // A missing id extra falls back to 0, which is still sent to the presenter.
        mPresenter.getDetailsInfo(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (gsyVideoHelper != null && !gsyVideoHelper.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // The player is paused before the framework pause runs, and resumed before the framework
        // resume runs.
        if (gsyVideoHelper != null) gsyVideoHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (gsyVideoHelper != null) gsyVideoHelper.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released after super.onDestroy, which is also when the RxLifecycle destroy
        // event is emitted.
        if (gsyVideoHelper != null) gsyVideoHelper.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (gsyVideoHelper != null) gsyVideoHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Lets the presenter tie its requests to this activity; RxLifecycle's bindToLifecycle ends
        // them at the event opposite the one during which they started.
        return bindToLifecycle();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // When there is no network connection, a fixed "check the network" text replaces the
        // server message.
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }


    @Override
    public void setDetailsInfo(ClassroomBean bean) {

    }

    /**
     * The extra keys must match the ones read in onCreate: "id", "image", "video" and "title".
     */
    public static void start(Context context, int id, String image, String videoPath, String title) {
        Intent starter = new Intent(context, CloudClassroomDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("image", image);
        starter.putExtra("video", videoPath);
        starter.putExtra("title", title);
        ActivityUtils.startActivity(starter);
    }
}
