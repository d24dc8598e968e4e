/*
 * Wraps the request object from NetWorkManager.getRequest() so the presenter gets one Observable
 * per server call, covering user, chat, group and friend-list calls. Each method forwards its
 * arguments unchanged and returns the Observable without subscribing; subscribing is left to
 * SingleChatPresenter. The methods are package-private, so only classes in this package can call
 * them.
 */
package com.i479630588.gvj.main.persenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.IDBean;
import com.i479630588.gvj.bean.InitChatBean;
import com.i479630588.gvj.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

public class SingleChatModel extends BaseModel {
    Observable<ApiResponse<UserInfoBean>> getUserInfo(String id) {
        return NetWorkManager.getRequest().getUserInfo(id);
    }

    Observable<ApiResponse<InitChatBean>> getInitChat(String id) {
        return NetWorkManager.getRequest().getInitChat(id);
    }

    Observable<ApiResponse<GroupInfoResponse>> getGroupInfo(String id) {
        return NetWorkManager.getRequest().getGroupInfo(id);
    }

    /**
     * Group detail comes from the request object's getGroupName call but has the same
     * GroupInfoResponse type as getGroupInfo.
     */
    Observable<ApiResponse<GroupInfoResponse>> getGroupDetail(String id) {
        return NetWorkManager.getRequest().getGroupName(id);
    }

    /**
     * Write calls return a raw ApiResponse with no typed payload, since callers only read
     * isSuccess() and the message.
     */
    Observable<ApiResponse> modifyGroupName(String groupId, String groupName) {
        return NetWorkManager.getRequest().modifyGroupName(groupId, groupName);
    }

    Observable<ApiResponse> deletePeopleFromGroup(String groupId, String userId) {
        return NetWorkManager.getRequest().deletePeopleFromGroup(groupId, userId);
    }

    Observable<ApiResponse> addPeopleToGroup(String groupId, String userId) {
        return NetWorkManager.getRequest().addPeopleToGroup(groupId, userId);
    }

    Observable<ApiResponse> quitGroup(String groupId) {
        return NetWorkManager.getRequest().quitGroup(groupId);
    }

    /**
     * Takes groupId before page, the reverse of the presenter's parameter order. The
     * ApiListResponse payload holds both the list and the server's last_page.
     */
    Observable<ApiListResponse<List<GroupNotJoinUserInfo>>> getNotJoinFriend(String groupId, int page) {
        return NetWorkManager.getRequest().getNotJoinFriendList(groupId, page);
    }

    Observable<ApiListResponse<List<GroupNotJoinUserInfo>>> getAllFriends(int page) {
        return NetWorkManager.getRequest().getAllFriends(page);
    }

    /**
     * The reply's IDBean carries the new group's id, which the presenter hands to
     * createGroupSuccess.
     */
    Observable<ApiResponse<IDBean>> createGroup(String groupName) {
        return NetWorkManager.getRequest().createGroup(groupName);
    }
}
