/*
 * Loads park pages and the group chat list through ParkListModel, each on RxSchedulers' schedulers
 * and bound to the view's lifecycle. Results go to setParkList or setGroupChatList, and failure
 * messages go to onFailed. Neither request shows a loading indicator. The two calls use separate
 * subscriptions and share no state, so they can be in flight at the same time.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.bean.ParkBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ParkListPresenter extends ParkListContract.Presenter {

    public ParkListPresenter(ParkListContract.View view, ParkListModel model) {
        super(view, model);
    }

    /**
     * page is final so the anonymous observer can pass it back to the view with the results.
     */
    @Override
    public void getParkList(final int page) {
        getModel().getParkList(page).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<ParkBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<ParkBean>> response) {
                        if (response.isSuccess()) {
                            // The page counts as last when the server's last_page is not above the
                            // requested page. For example, last_page 2 gives false for page 1 and
                            // true for page 2 and any later page.
                            getView().setParkList(response.getData().getData(), page, response.getData().getLast_page() <= page);
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets only the exception's message, which may be null.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGroupChatList() {
        // This request takes no page. On success, the whole group chat response is handed to the
        // view unchanged.
        getModel().getGroupList().compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<GroupChatListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<GroupChatListResponse> response) {
                        if(response.isSuccess()){
                            getView().setGroupChatList(response.getData());
                        }else{
                            // A reply that arrives but reports failure shows the server's message,
                            // the same way the park list does.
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
