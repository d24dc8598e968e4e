/*
 * Runs the classroom list screen's network calls and reports the outcomes to its View. Each method
 * takes an Observable from ClassroomListModel, applies RxSchedulers.applySchedulers and then the
 * view's bindLifecycle transformer, and subscribes an Observer that forwards success data, server
 * messages or error messages to the view. The list call checks the response's success flag, while
 * the collect calls pass the server message on either way.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ClassroomBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClassroomListPresenter extends ClassroomListContract.Presenter {


    public ClassroomListPresenter(ClassroomListContract.View mView, ClassroomListModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void getClassroomList(int page, Integer categoryId) {
        // Both transformers are applied before subscribe, so every callback below runs inside the
        // stream they set up.
        getModel().getCloudClassroomList(page, categoryId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<ClassroomBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiListResponse<List<ClassroomBean>> mBeanApiResponse) {
                        // A failed response still arrives in onNext, so the success flag picks
                        // between showing the data and reporting the server's message.
                        if (mBeanApiResponse.isSuccess()) {
                            // The last-page flag is last_page <= page; with last_page 5,
                            // requesting page 5 or 6 gives true and page 4 gives false.
                            getView().setClassroomList(mBeanApiResponse.getData().getData(), page,
                                    mBeanApiResponse.getData().getLast_page() <= page);
                        } else {
                            getView().onFailed(mBeanApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parsing errors land here and are reported through the same
                        // onFailed path as server failures.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCollect(int itemId) {
        // The item type is fixed to "classroom", so this presenter can only collect classroom
        // items.
        getModel().addCollect(itemId, "classroom")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<Void> mBeanApiResponse) {
                        // The message is forwarded without checking isSuccess, so the view
                        // receives the server's text for either outcome.
                        getView().onCollectResult(mBeanApiResponse.getMsg());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelCollect(int itemId) {
        // The call is the same as addCollect but uses the cancel endpoint, with the same fixed
        // "classroom" type.
        getModel().cancelCollect(itemId, "classroom")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<Void> mBeanApiResponse) {
                        getView().onCollectResult(mBeanApiResponse.getMsg());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
