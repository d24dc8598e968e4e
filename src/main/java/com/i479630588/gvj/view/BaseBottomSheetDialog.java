/*
 * Gives bottom-sheet dialogs a shared setup and shared request handling. The constructor inflates
 * getContentView(), applies the minimum height, binds the views with ButterKnife, docks a white
 * full-width window at the bottom, and only then creates the presenter. The class also shows and
 * hides a single wait dialog, toasts failures, and ends Rx requests composed with bindLifecycle()
 * when the dialog is dismissed.
 */
package com.i479630588.gvj.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.base.BasePresenter;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * A full-width dialog at the bottom of the screen, at least getPeekHeight() tall. The content is
 * inflated and bound in the constructor, so subclasses may touch their views before show().
 */
public abstract class BaseBottomSheetDialog<P extends BasePresenter> extends AppCompatDialog {

    protected Context mContext;
    protected P mPresenter;

    private TipDialog mWaitDialog;
    // Emits on every dismiss, which ends the requests bound through bindLifecycle().
    private final PublishSubject<Object> mDismissEvent = PublishSubject.create();

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(getContentView(), null);
        // The dimen is resolved to pixels and used as a minimum, so taller content still grows the
        // sheet.
        view.setMinimumHeight(context.getResources().getDimensionPixelSize(getPeekHeight()));
        setContentView(view);
        ButterKnife.bind(this, view);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The presenter is created last, so createPresenter can already use the bound views and
        // mContext.
        mPresenter = createPresenter();
    }

    protected abstract int getContentView();

    /**
     * @return a dimen resource id
     */
    protected abstract int getPeekHeight();

    protected abstract P createPresenter();

    @Override
    public void dismiss() {
        super.dismiss();
        // Emitting after super.dismiss ends bound requests whether the dialog is closed in code,
        // by cancel or by back press, since all of these go through dismiss.
        mDismissEvent.onNext(this);
    }

    public void showLoading(String msg) {
        // Any earlier wait dialog is closed first, so at most one from this dialog is open.
        hideLoading();
        mWaitDialog = WaitDialog.show((AppCompatActivity) mContext, msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }
    }

    public void onFailed(String msg) {
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        // The transformer ends a subscription at the first dismiss after it subscribes; the
        // subject keeps no past events, so a request started after an earlier dismiss runs until
        // the next one.
        return RxLifecycle.bind(mDismissEvent);
    }
}
