/*
 * Loads the kind list through HeadlinesModel on the schedulers from RxSchedulers, bound to the
 * view's lifecycle. On success it hands the view a new list with two local entries placed ahead of
 * the server's kinds. Server refusals and transport errors both reach the view through onFailed.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.KindBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HeadlinesPresenter extends HeadlinesContract.Presenter {

    public HeadlinesPresenter(HeadlinesContract.View view, HeadlinesModel model) {
        super(view, model);
    }

    @Override
    public void getKindList() {
        // The Disposable passed to onSubscribe is not stored, so this presenter itself never
        // cancels the request. Nothing is sent until subscribe runs.
        getModel().getKindList().compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<KindBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<KindBean>> response) {
                        if(response.isSuccess()){
                            // A fresh list is built so the fixed entries with ids -1 and -2 always
                            // come first. For example, three server kinds give a five-item list
                            // with the fixed entries at index 0 and 1.
                            List<KindBean> kindList = new ArrayList<>();
                            kindList.add(new KindBean(-1,"热门"));
                            kindList.add(new KindBean(-2,"我的"));
                            kindList.addAll(response.getData());
                            getView().setKindList(kindList);
                        }else{
                            // A response that arrives but is not successful shows the server's
                            // message. Transport or parsing failures go through onError with the
                            // exception's message instead.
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
