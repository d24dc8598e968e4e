/*
 * Provides the shared fragment frame. It inflates the subclass layout once, binds ButterKnife,
 * creates the presenter and calls initView. On each resume it styles the status bar when the
 * layout has a view tagged "toolbar", and in onDestroy it releases bindings, presenter and loading
 * dialog.
 */
package com.i479630588.gvj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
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
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P mPresenter;
    private View mRootView;

    private Unbinder unbinder;

    private TipDialog mWaitDialog;

    protected abstract int getContentView();

    protected abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept after the first inflation and reused when the view is recreated,
        // but binding, presenter creation and initView still run on every call, so initView must
        // tolerate running again on the same views.
        if (mRootView == null) {
            mRootView = inflater.inflate(getContentView(), container, false);
        }

        // 绑定View
        unbinder = ButterKnife.bind(this, mRootView);
        // 获取mPresenter对象
        mPresenter = createPresenter();
        // 初始化View
        initView(mRootView);
        setHasOptionsMenu(true);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ImmersionBar is applied only when the layout contains a view tagged "toolbar"; otherwise
        // this fragment does not touch the status bar.
        View view = mRootView.findViewWithTag("toolbar");
        if (view != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .titleBar(view)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .statusBarColor(R.color.transparent)
                    .init();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Bindings are released in onDestroy rather than onDestroyView, so they outlive a
        // destroyed view while the fragment itself survives.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
    }

    protected void initView(View view) {
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, R.color.black);
    }

    protected void setToolbarTitle(String title, @ColorRes int colorRes) {
        View toolBar = mRootView.findViewWithTag("toolbar");
        // The title is only added when the tagged view is a Toolbar; any other tagged view, or
        // none, leaves the call without effect.
        if (toolBar instanceof Toolbar) {
            int textColor = ContextCompat.getColor(getContext(), colorRes);
            ToolbarHelper.addMiddleTitle(getContext(), title, textColor, (Toolbar) toolBar);
        }
    }

    protected ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    public void showLoading(String msg) {
        hideLoading();
        // The host activity is cast to AppCompatActivity, so calling this from a fragment hosted
        // elsewhere throws ClassCastException.
        mWaitDialog = WaitDialog.show((AppCompatActivity) getActivity(), msg);

    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }

    }

    public void onFailed(String msg) {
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
