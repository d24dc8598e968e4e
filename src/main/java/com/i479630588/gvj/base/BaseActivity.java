/*
 * Provides the shared activity frame: a base layout with a toolbar that hosts each subclass's own
 * layout, status-bar styling, a presenter, a loading dialog and lifecycle cleanup. onCreate
 * inflates the frame, then routes the subclass layout through the overridden setContentView, which
 * adds it to the content container and binds ButterKnife to it, and only after that asks for the
 * presenter. onDestroy unbinds views, detaches the presenter and closes any loading dialog.
 * bindLifecycle exposes RxLifecycle's transformer so streams end with the activity.
 */
package com.i479630588.gvj.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.i479630588.gvj.R;
import com.i479630588.gvj.utils.ToolbarHelper;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected P mPresenter;

    private FrameLayout mBaseRootView;
    protected Toolbar mBaseToolbar;
    protected View viewUnderLine;

    private TipDialog mWaitDialog;

    /**
     * 写法规范：<br>
     * 必须在setContentView方法执行前，调用父类的onCreate方法；<br>
     * 如果在setContentView方法后调用，部分代码将失效<br>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView is called explicitly because this class overrides setContentView to
        // inflate into the container instead of replacing the whole window content.
        super.setContentView(R.layout.activity_base);

        mBaseRootView = findViewById(R.id.contentView);
        mBaseToolbar = findViewById(R.id.mBaseTooBar);
        viewUnderLine = findViewById(R.id.viewUnderLine);
        setSupportActionBar(mBaseToolbar);
        //显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //禁用原始标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBaseToolbar.setNavigationOnClickListener(v -> onBackPressed());

        //  设置Content View
        setContentView(getContentView());

        // 设置沉浸式
        View view = mBaseRootView.findViewWithTag("toolbar");
        // The status bar is padded against a view tagged "toolbar" in the subclass layout when one
        // exists, otherwise against the base toolbar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)//透明状态栏
                .statusBarDarkFont(true)//状态栏深色字体
                .flymeOSStatusBarFontColor(R.color.black)
                .titleBar(view == null ? mBaseToolbar : view)
                .init();
        //获取mPresenter对象
        mPresenter = createPresenter();
    }

    @Override
    public void setContentView(@LayoutRes int res) {
        // The container is passed only for layout params, and the view is added at index 0 so it
        // sits beneath views already in the container. ButterKnife binds against this view, so
        // @BindView targets must live in the subclass layout, and a second call replaces unbinder
        // with the newer binding.
        View view = getLayoutInflater().inflate(res, mBaseRootView, false);
        mBaseRootView.addView(view, 0);
        unbinder = ButterKnife.bind(this, view);
    }


    public Unbinder unbinder;

    protected abstract int getContentView();

    protected abstract P createPresenter();

    /**
     * 适配应用内字体不随系统字体变化而变化
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Forcing fontScale to 1 keeps text sizes fixed whatever the system font setting; on API
        // 17 and later a new configuration context supplies the resources and scaledDensity is
        // reset to density times 1.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context context = createConfigurationContext(configuration);
                resources = context.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        hideLoading();
    }

    protected void setActivityTitle(String title) {
        setActivityTitle(title, R.color.black);
    }

    protected void setActivityTitle(String title, @ColorRes int colorRes) {
        int textColor = ContextCompat.getColor(this, colorRes);
        ToolbarHelper.addMiddleTitle(this, title, textColor, mBaseToolbar);
    }

    protected void hideBaseToolBar() {
        mBaseToolbar.setVisibility(View.GONE);
    }

    public void showLoading(String msg) {
        // Any dialog still showing is closed first, so repeated calls leave only the newest dialog
        // referenced.
        hideLoading();
        mWaitDialog = WaitDialog.show(this, msg);

    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }

    }

    public void onFailed(String msg) {
        // When the device reports no connection the server message is replaced by a
        // check-your-network prompt.
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }

    /**
     * 页面销毁、隐藏启用防护机制
     *
     * @param <T> 指定返回泛型
     * @return transformer
     */
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }
}
