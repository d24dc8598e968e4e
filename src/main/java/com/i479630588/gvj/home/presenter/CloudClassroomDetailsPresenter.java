/*
 * Loads one classroom's details and gives it to the View. The Observable from
 * CloudClassroomDetailsModel passes through applySchedulers and the view's bindLifecycle
 * transformer, and the Observer then sends either the ClassroomBean or a failure message to the
 * view.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ClassroomBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class CloudClassroomDetailsPresenter extends CloudClassroomDetailsContract.Presenter {
    public CloudClassroomDetailsPresenter(CloudClassroomDetailsContract.View mView, CloudClassroomDetailsModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void getDetailsInfo(int id) {
        // The schedulers transformer is composed before the lifecycle transformer, and both come
        // before subscribe.
        getModel().getCloudClassroomDetails(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ClassroomBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<ClassroomBean> classroomBeanApiResponse) {

                        // A failed response still arrives in onNext, so the success flag decides
                        // between setDetailsInfo and onFailed.
                        if (classroomBeanApiResponse.isSuccess()) {
                            getView().setDetailsInfo(classroomBeanApiResponse.getData());
                        } else {
                            getView().onFailed(classroomBeanApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors are reported with the exception's message,
                        // which can be null.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
