/*
 * Loads pages of saved classrooms and cancels single saves, turning each model Observable into
 * view callbacks. Each request is composed with RxSchedulers.applySchedulers and then the view's
 * bindLifecycle before an anonymous Observer subscribes. A response whose isSuccess is false and
 * any stream error both end in View.onFailed. The type literal "classroom" is sent with both
 * calls.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.CollectClassroomBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectionClassroomPresenter extends CollectionClassroomContract.Presenter{
    public CollectionClassroomPresenter(CollectionClassroomContract.View view, CollectionClassroomModel model) {
        super(view, model);
    }

    /**
     * page is final so the anonymous Observer can read it; it goes to the model and is echoed back
     * to setCollectionList.
     */
    @Override
    public void getCollectionList(final int page) {
        getModel().getCollectionClassroom("classroom",page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<CollectClassroomBean>>>() {
                    // The Disposable is not stored, so this class keeps no handle to cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<CollectClassroomBean>> response) {
                        if(response.isSuccess()){
                            // isLastPage is last_page <= page, so page 5 against last_page 3 also
                            // counts as last, and last_page 0 makes page 1 last.
                            getView().setCollectionList(response.getData().getData(),page,response.getData().getLast_page() <= page);
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable's message, which Java allows to be null, is passed on as
                        // the failure text.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * bean is final so the callback can return this same instance to cancelCollectSuccess.
     */
    @Override
    public void cancelCollect(final CollectClassroomBean bean) {
        getModel().cancelCollect(bean.getCollect_id(),"classroom")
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
