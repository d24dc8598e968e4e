/*
 * Presents one enterprise service: it loads its details, submits a subscription with a name and
 * phone number, and fetches share data for it. Each public method asks
 * EnterpriseServiceDetailsModel for an Observable, applies RxSchedulers.applySchedulers and then
 * the view's bindLifecycle transformer, and subscribes an anonymous Observer. That Observer turns
 * each ApiResponse into one view call: the payload or a success message when isSuccess is true,
 * and otherwise onFailed. Submitting and sharing also show the loading indicator on subscribe and
 * hide it once a response or error arrives, but loading the details does not.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ServiceDetailsBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EnterpriseServiceDetailsPresenter extends EnterpriseServiceDetailsContract.Presenter {

    public EnterpriseServiceDetailsPresenter(EnterpriseServiceDetailsContract.View view, EnterpriseServiceDetailsModel model) {
        super(view, model);
    }

    /**
     * Shows no loading indicator. A response that fails isSuccess and a thrown error both end in
     * onFailed. The first uses the server's message and the second uses the exception's message.
     */
    @Override
    public void getServiceDetails(int id) {
        getModel().getEnterpriseServiceDetails(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ServiceDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<ServiceDetailsBean> response) {
                        // getData is only read on success, so setServiceDetails never receives the
                        // payload of a failed response.
                        if(response.isSuccess()){
                            getView().setServiceDetails(response.getData());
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
     * The loading indicator is shown as soon as the request is subscribed. Every path through
     * onNext and onError hides it again, so it stays up until the server answers or the call
     * fails.
     */
    @Override
    public void submitServiceSub(int serviceId, String name, String phone) {
        getModel().submitServiceSub(serviceId,name,phone)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("提交中");

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if(response.isSuccess()){
                            // The server's message is passed to submitSuccess because the Void
                            // payload carries nothing else.
                            getView().submitSuccess(response.getMsg());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                        // hideLoading runs after either branch, so the indicator is cleared
                        // whether the submission was accepted or rejected.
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
     * Sends the fixed type string "qy_service" with the id, which tells the shared share endpoint
     * what kind of item is being shared.
     */
    @Override
    public void getShareInfo(int id) {
        getModel().getShareInfo(id,"qy_service")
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
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFailed comes before hideLoading here, the same order as the
                        // rejected-response path in onNext.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
