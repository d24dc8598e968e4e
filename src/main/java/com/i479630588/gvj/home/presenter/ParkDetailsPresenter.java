/*
 * Drives the park details screen. Each of its four methods sends one request through
 * ParkDetailsModel on RxSchedulers' schedulers, bound to the view's lifecycle, and routes the
 * result to a matching view callback or to onFailed. Details and share requests show a loading
 * indicator from subscription until a result or an error arrives. The two collect calls show no
 * indicator. Every item-scoped call sends the type "park" along with the id.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ParkDetailsBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ParkDetailsPresenter extends ParkDetailsContract.Presenter {

    public ParkDetailsPresenter(ParkDetailsContract.View view, ParkDetailsModel model) {
        super(view, model);
    }

    @Override
    public void getParkDetails(int id) {
        // A successful reply goes to setParkDetails, and any other outcome goes to onFailed.
        getModel().getParkDetails(id).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ParkDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts in onSubscribe, before the request returns, and is hidden
                        // again in onNext or onError.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<ParkDetailsBean> response) {
                        // hideLoading runs before the success check, so the indicator closes for
                        // both outcomes.
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().setParkDetails(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShareInfo(int id) {
        // Uses the same loading pattern as getParkDetails.
        getModel().getShareInfo(id, "park").compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ShareBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<ShareBean> response) {
                        if (response.isSuccess()) {
                            getView().setShareInfo(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        // Here hideLoading runs after the result is delivered, so the view handles
                        // the share data or the failure while the indicator is still showing.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before the indicator is hidden, matching the order
                        // in onNext.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCollect(int id) {
        // No loading indicator is shown and no isSuccess check is made. Both a success and a
        // server refusal reach onCollectResult with the server's message.
        getModel().addCollect(id, "park").compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        getView().onCollectResult(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For the collect calls, only transport or parsing failures reach
                        // onFailed.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelCollect(int id) {
        // Mirrors addCollect but sends the cancel request; the reply handling is identical.
        getModel().cancelCollect(id, "park").compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        // The view cannot tell add from cancel by this callback alone, since both
                        // deliver just the message.
                        getView().onCollectResult(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in addCollect, only a failed request, not a refused one, reaches
                        // onFailed.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
