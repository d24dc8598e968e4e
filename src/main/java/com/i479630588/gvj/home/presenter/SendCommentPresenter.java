/*
 * Posts a comment through SendCommentModel on RxSchedulers' schedulers, bound to the view's
 * lifecycle. A loading indicator is shown from subscription until the response or an error
 * arrives. The view is then told of success with the server's message, or of failure through
 * onFailed.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendCommentPresenter extends SendCommentContract.Presenter {

    public SendCommentPresenter(SendCommentContract.View view, SendCommentModel model) {
        super(view, model);
    }

    @Override
    public void sendComment(int itemId, String content, Integer parentId, Integer toUserId) {
        // Null values for parentId or toUserId are forwarded to the model unchanged.
        getModel().sendComment(itemId, content, parentId, toUserId).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        // Hiding first means both success and a server refusal close the indicator
                        // before the view reacts. On success the view gets the server's message
                        // rather than a local one.
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().sendCommentSuccess(response.getMsg());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors also hide the indicator before reporting, so a failed
                        // request does not leave it shown.
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
