/*
 * Carries out each chat and group request from SingleChatContract.Presenter. Every method takes an
 * Observable from SingleChatModel, passes it through RxSchedulers.applySchedulers() and then the
 * view's bindLifecycle() transformer, and subscribes an anonymous Observer that turns the reply
 * into one view call. When isSuccess() is true, the payload goes to the matching setter or success
 * callback. Otherwise the server's msg goes to onFailed, and a thrown error sends its message
 * there too. Reads show no progress, while rename, member add or remove, quit and create wrap the
 * call in showLoading and hideLoading.
 */
package com.i479630588.gvj.main.persenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.IDBean;
import com.i479630588.gvj.bean.InitChatBean;
import com.i479630588.gvj.bean.UserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SingleChatPresenter extends SingleChatContract.Presenter {
    public SingleChatPresenter(SingleChatContract.View view, SingleChatModel model) {
        super(view, model);
    }

    @Override
    public void getUserInformation(String id) {
        // Nothing is stored on the presenter, so two calls in a row make two independent
        // subscriptions, each ending in its own view callback.
        getModel().getUserInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    // The Disposable is dropped, so the presenter itself has no handle to cancel
                    // the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoBean> response) {
                        // A reply that arrives but fails and a thrown error both end in onFailed.
                        // The first passes the server's msg, the second the exception's message.
                        if (response.isSuccess()) {
                            getView().setUserInformation(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null, so onFailed may receive null here.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getInitChat(String id) {
        getModel().getInitChat(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<InitChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<InitChatBean> response) {
                        if (response.isSuccess()) {
                            // Only the to_msg field of the InitChatBean reaches the view; the rest
                            // of the bean is not passed on.
                            getView().setInitChat(response.getData().getTo_msg());
                        } else {
                            // A failing reply and a thrown error both pass null, so the view sees
                            // the same value for either.
                            getView().setInitChat(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setInitChat(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getGroupInfo(String id) {
        getModel().getGroupInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<GroupInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<GroupInfoResponse> response) {
                        if (response.isSuccess()) {
                            getView().setGroupInfo(response.getData());
                        } else {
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

    @Override
    public void getGroupDetail(String id) {
        getModel().getGroupDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<GroupInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<GroupInfoResponse> response) {
                        // Code -3 is let through alongside success. A failing reply with code -3
                        // still reaches setGroupDetail with its data, while a failing reply with
                        // any other code goes to onFailed with its msg.
                        if (response.isSuccess() || response.getCode() == -3) {
                            getView().setGroupDetail(response.getData());
                        } else {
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

    @Override
    public void modifyGroupName(String groupId, String groupName) {
        getModel().modifyGroupName(groupId, groupName)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // showLoading runs at subscription, before any reply, so the indicator
                        // covers the whole call.
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // hideLoading comes first in both onNext and onError, so the indicator
                        // closes on either outcome before success or failure is reported.
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().modifyGroupNameSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getNotJoinFriendList(int page, int pageSize, String groupId) {
        // page is handed back to the view unchanged, together with the inner list from
        // response.getData().getData().
        getModel().getNotJoinFriend(groupId, page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<GroupNotJoinUserInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiListResponse<List<GroupNotJoinUserInfo>> response) {
                        if (response.isSuccess()) {
                            // isLastPage compares the server's last_page with the requested page.
                            // With last_page 3, page 2 gives false and page 3 gives true. A page
                            // past the end, such as 4, also gives true.
                            getView().setNotJoinFriendList(response.getData().getData(), page, response.getData().getLast_page() <= page);
                        } else {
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

    @Override
    public void addPeopleToGroup(String groupId, String userId) {
        getModel().addPeopleToGroup(groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().addPeopleToGroupSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void deletePeopleFromGroup(String groupId, String userId) {
        getModel().deletePeopleFromGroup(groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().deletePeopleFromGroupSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void quitGroup(String groupId) {
        getModel().quitGroup(groupId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().quitGroupSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getAllFriends(int page) {
        // Pages through all friends with no group id and no loading indicator, handing each page
        // to setAllFriendsList.
        getModel().getAllFriends(page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<GroupNotJoinUserInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiListResponse<List<GroupNotJoinUserInfo>> response) {
                        if (response.isSuccess()) {
                            // isLastPage has the same rule as in getNotJoinFriendList: true when
                            // last_page is less than or equal to the requested page.
                            getView().setAllFriendsList(response.getData().getData(), page, response.getData().getLast_page() <= page);
                        } else {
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

    @Override
    public void createGroup(String groupName) {
        // Loading pattern as above. Only the id inside the returned IDBean reaches
        // createGroupSuccess.
        getModel().createGroup(groupName)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<IDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse<IDBean> response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().createGroupSuccess(response.getData().getId());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
