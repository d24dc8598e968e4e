/*
 * Loads a user's info for a UserContract view. The Observable from UserModel goes through
 * RxSchedulers.applySchedulers() and the view's bindLifecycle() transformer before subscribing. A
 * successful reply's data then goes to setUserInformation, while a failing reply's msg or a thrown
 * error's message goes to onFailed. No loading indicator is shown, and the flow matches
 * SingleChatPresenter.getUserInformation.
 */
package com.i479630588.gvj.main.persenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.UserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPresenter extends UserContract.Presenter {
    public UserPresenter(UserContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void getUserInformation(String id) {
        getModel().getUserInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    // The Disposable is dropped, so this presenter cannot cancel the request
                    // itself.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoBean> response) {
                        if (response.isSuccess()) {
                            getView().setUserInformation(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
