/*
 * Presents one headline: its details, related "extend read" headlines, a random business list,
 * share data, and the collect and praise toggles. Every method builds a HeadlineDetailsModel
 * Observable, applies RxSchedulers.applySchedulers and then the view's bindLifecycle transformer,
 * and subscribes an anonymous Observer that maps the single ApiResponse onto view calls. All calls
 * that need a kind of item pass the fixed type "headlines". The methods keep no state between
 * calls, so each one can be called on its own and in any order.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.HeadlineDetailsBean;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HeadlineDetailsPresenter extends HeadlineDetailsContract.Presenter {

    public HeadlineDetailsPresenter(HeadlineDetailsContract.View view, HeadlineDetailsModel model) {
        super(view, model);
    }

    /**
     * Only details and share info show the loading indicator. The list loads and the collect and
     * praise toggles run without it.
     */
    @Override
    public void getHeadlineDetails(int id) {
        getModel().getHeadlineDetails(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<HeadlineDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<HeadlineDetailsBean> response) {
                        // hideLoading is called before the success check, so the indicator is
                        // cleared on both branches before the view is updated or told of the
                        // failure.
                        getView().hideLoading();
                        if(response.isSuccess()){
                            getView().setHeadlineDetails(response.getData());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is also cleared on error, so it never outlives the
                        // request.
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the related headlines for this id. The list goes to setExtendReadList only on success,
     * and any failure goes to onFailed.
     */
    @Override
    public void getExtendReadList(int id) {
        getModel().getExtendReadList(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<HeadlinesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<HeadlinesBean>> response) {
                        if(response.isSuccess()){
                            getView().setExtendReadList(response.getData());
                        }else {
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

    /**
     * Loads the business list for this headline id. It has the same success and failure routing as
     * getExtendReadList and shows no loading indicator.
     */
    @Override
    public void getRandomBusinessList(int id) {
        getModel().getRandomBusinessList(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<BusinessBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<BusinessBean>> response) {
                        if(response.isSuccess()){
                            getView().setBusinessList(response.getData());
                        }else{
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

    /**
     * Unlike getHeadlineDetails, it hides the loading indicator after the view has been updated or
     * told of the failure, not before.
     */
    @Override
    public void getShareInfo(int id) {
        getModel().getShareInfo(id,"headlines")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ShareBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<ShareBean> response) {
                        if(response.isSuccess()){
                            getView().setShareInfo(response.getData());
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onNext passes the server message to onCollectResult without checking isSuccess. The view
     * therefore gets the message for both accepted and rejected requests, and only transport
     * errors reach onFailed.
     */
    @Override
    public void addCollect(int id) {
        getModel().addCollect(id,"headlines")
                .compose(RxSchedulers.applySchedulers())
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
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors addCollect, calling the cancel endpoint and reporting through the same
     * onCollectResult callback.
     */
    @Override
    public void cancelCollect(int id) {
        getModel().cancelCollect(id,"headlines")
                .compose(RxSchedulers.applySchedulers())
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
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Like addCollect, it forwards the message to onPraiseResult whatever isSuccess says, and only
     * thrown errors go to onFailed.
     */
    @Override
    public void addPraise(int id) {
        getModel().addPraise(id,"headlines")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        getView().onPraiseResult(response.getMsg());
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

    /**
     * Mirrors addPraise through the cancel endpoint and the same onPraiseResult callback.
     */
    @Override
    public void cancelPraise(int id) {
        getModel().cancelPraise(id,"headlines")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        getView().onPraiseResult(response.getMsg());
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
