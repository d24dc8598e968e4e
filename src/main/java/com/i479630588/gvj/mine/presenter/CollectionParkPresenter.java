/*
 * Fetches pages of saved parks and cancels one saved park at a time, always with the type literal
 * "park". Each call composes the model Observable with RxSchedulers.applySchedulers and the view's
 * bindLifecycle. An anonymous Observer then maps a successful response to setCollectionList or
 * cancelCollectSuccess, and a failed response or an error to onFailed.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.CollectParkBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectionParkPresenter extends CollectionParkContract.Presenter{
    public CollectionParkPresenter(CollectionParkContract.View view, CollectionParkModel model) {
        super(view, model);
    }

    /**
     * final lets the callback read page, which is both the request argument and the page number
     * reported to the view.
     */
    @Override
    public void getCollectionList(final int page) {
        getModel().getCollectionPark("park",page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<CollectParkBean>>>() {
                    // onSubscribe and onComplete are empty; the Disposable is dropped.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<CollectParkBean>> response) {
                        if(response.isSuccess()){
                            // Because the test is last_page <= page, page 8 with last_page 6 still
                            // counts as last, and page 5 does not.
                            getView().setCollectionList(response.getData().getData(),page,response.getData().getLast_page() <= page);
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors forward getMessage, which can be null.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * bean is final so onNext can pass back the very instance that was cancelled; its collect_id
     * is what gets sent to the model.
     */
    @Override
    public void cancelCollect(final CollectParkBean bean) {
        getModel().cancelCollect(bean.getCollect_id(),"park")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if(response.isSuccess()){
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
