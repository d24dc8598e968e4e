/*
 * Requests one page of services of type 1 through OptimizingServiceModel, on RxSchedulers'
 * schedulers and bound to the view's lifecycle. It then gives the view either that page with a
 * last-page flag or a failure message.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ServiceBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OptimizingServicePresenter extends OptimizingServiceContract.Presenter{


    public OptimizingServicePresenter(OptimizingServiceContract.View view, OptimizingServiceModel model) {
        super(view, model);
    }

    /**
     * page is final so the anonymous observer can echo it back to the view alongside the results.
     */
    @Override
    public void getServiceList(final int page) {
        getModel().getServiceList(page, 1).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<ServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<ServiceBean>> response) {
                        if(response.isSuccess()){
                            // The last-page flag compares the server's last_page with the
                            // requested page. For example, last_page 3 gives false for pages 1 and
                            // 2 and true for page 3 or higher.
                            getView().setServiceList(response.getData().getData(), page, response.getData().getLast_page() <= page);
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets only the exception's message here, and
                        // Throwable.getMessage may return null.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
