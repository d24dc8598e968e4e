/*
 * Drives the enterprise service list screen by loading one page of services at a time and a single
 * image. Both methods fetch from EnterpriseServiceModel, apply the shared schedulers and the
 * view's lifecycle transformer, and turn the result into view calls. Only the list reports
 * failures to the view.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ServiceBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnterpriseServicePresenter extends EnterpriseServiceContract.Presenter {

    public EnterpriseServicePresenter(EnterpriseServiceContract.View view, EnterpriseServiceModel model) {
        super(view, model);
    }

    /**
     * Always requests type 2, so callers choose only the page number.
     */
    @Override
    public void getServiceList(int page) {
        getModel().getServiceList(page,2)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<ServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<ServiceBean>> response) {
                        if(response.isSuccess()){
                            // A page counts as the last one when last_page is less than or equal
                            // to the requested page. For example, page 3 with last_page 3 gives
                            // true, and page 2 with last_page 3 gives false. page is handed back
                            // unchanged so the view can tell a first page from a later one.
                            getView().setServiceList(response.getData().getData(),page,response.getData().getLast_page() <= page);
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
     * Leaves onFailed and the loading indicator untouched. Only a successful response reaches the
     * view, through setImage.
     */
    @Override
    public void getImage() {
        getModel().getEnterpriseServiceImage()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> response) {
                        if(response.isSuccess()){
                            getView().setImage(response.getData());
                        }
                    }

                    // Errors are swallowed, so a network failure produces no view call at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
