/*
 * Drives the saved-headlines screen: getCollectionList fetches one page and cancelCollect removes
 * one saved entry, both with type "headlines". Each model Observable is composed with
 * RxSchedulers.applySchedulers, then the view's bindLifecycle, and consumed by an anonymous
 * Observer. A successful response goes to the matching view method; a false isSuccess or an error
 * goes to onFailed.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.CollectHeadlineBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectionHeadLinePresenter extends CollectionHeadLineContract.Presenter{
    public CollectionHeadLinePresenter(CollectionHeadLineContract.View view, CollectionHeadLineModel model) {
        super(view, model);
    }

    /**
     * page is final for the anonymous Observer to capture it; the same value is sent to the model
     * and handed back with the list.
     */
    @Override
    public void getCollectionList(final int page) {
        getModel().getCollectionHeadline("headlines",page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<CollectHeadlineBean>>>() {
                    // Nothing keeps the Disposable, so the request is not cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<CollectHeadlineBean>> response) {
                        if(response.isSuccess()){
                            // The list is the inner getData of the response body. isLastPage uses
                            // <=, so with last_page 4, page 7 also reports true while page 3 does
                            // not.
                            getView().setCollectionList(response.getData().getData(),page,response.getData().getLast_page() <= page);
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error lands here, and getMessage can be null.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelCollect(final CollectHeadlineBean bean) {
        getModel().cancelCollect(bean.getCollect_id(),"headlines")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if(response.isSuccess()){
                            // The bean captured from the call, not a copy from the server, is
                            // returned with the message.
                            getView().cancelCollectSuccess(bean,response.getMsg());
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
}
