/*
 * Runs the comment screen's network calls and reports each result to the View. Each method takes
 * an Observable from CommentModel, applies applySchedulers and the view's bindLifecycle
 * transformer, and subscribes an Observer. Collect, share and list calls are fixed to the
 * "headlines" type, while like calls use the type the caller passes. Only the share call shows a
 * loading indicator; it hides the indicator in both onNext and onError.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.CommentResponseBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class CommentPresenter extends CommentContract.Presenter {

    public CommentPresenter(CommentContract.View mView, CommentModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void getCommentList(int page, int itemId) {
        // The list request is built with the page and item id passed in.
        getModel().getCommentList(page, itemId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<CommentResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<CommentResponseBean> mBeanApiResponse) {

                        // A failed response still arrives in onNext, so the success flag decides
                        // whether the view gets data or the server's message.
                        if (mBeanApiResponse.isSuccess()) {
                            // Paging data is read from getData().getList(): the last-page flag is
                            // last_page <= page, so with last_page 3, page 3 gives true, and total
                            // is passed through as-is.
                            getView().setCommentList(mBeanApiResponse.getData().getList().getData(), page,
                                    mBeanApiResponse.getData().getList().getLast_page() <= page,
                                    mBeanApiResponse.getData().getList().getTotal());
                        } else {
                            getView().onFailed(mBeanApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parsing errors are reported with the exception's message.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShareInfo(int itemId) {
        // Share data is always requested as the "headlines" type.
        getModel().getShareInfo(itemId, "headlines")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ShareBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The loading indicator is shown at subscription, before any response
                        // arrives.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<ShareBean> mBeanApiResponse) {

                        if (mBeanApiResponse.isSuccess()) {
                            getView().setShareInfo(mBeanApiResponse.getData());
                        } else {
                            getView().onFailed(mBeanApiResponse.getMsg());
                        }
                        // hideLoading runs after both branches, so the indicator is dismissed
                        // whether the server reports success or failure.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().onFailed(e.getMessage());
                        // The error path also hides the indicator; without this line a network
                        // failure would leave it showing.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCollect(int itemId) {
        // Collecting uses the fixed "headlines" type, unlike addPraise, whose type is chosen by
        // the caller.
        getModel().addCollect(itemId, "headlines")
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<Void> mBeanApiResponse) {
                        // The server message is forwarded whether or not the response reports
                        // success.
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
        // The call mirrors addCollect but hits the cancel endpoint with the same fixed type.
        getModel().cancelCollect(itemId, "headlines")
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

    @Override
    public void addPraise(int itemId, String type) {
        // The caller's type is passed through, so the same presenter can like comments or the item
        // itself, depending on the value given.
        getModel().addPraise(itemId, type)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<Void> mBeanApiResponse) {
                        // The like result is forwarded as the server's message, with no check of
                        // the success flag.
                        getView().onPraiseResult(mBeanApiResponse.getMsg());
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
    public void cancelPraise(int itemId, String type) {
        // The call mirrors addPraise but uses the cancel endpoint with the caller's type.
        getModel().cancelPraise(itemId, type)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<Void> mBeanApiResponse) {
                        // Cancel results reach the same onPraiseResult callback as add results, so
                        // the view cannot tell the two apart from the callback alone.
                        getView().onPraiseResult(mBeanApiResponse.getMsg());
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
