/*
 * Defines what the chat screen and its presenter must offer each other. The presenter side takes
 * requests for user info, chat start, group data, group edits and paged friend lists. The view
 * side gets each result back through a matching setter or success callback. A concrete presenter
 * is built from a view and a SingleChatModel, both handed to BasePresenter. Failures reach the
 * view through onFailed, which comes from BaseView because it is not declared here.
 */
package com.i479630588.gvj.main.persenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.UserInfoBean;

import java.util.List;

public interface SingleChatContract {
    interface View extends BaseView {
        void setUserInformation(UserInfoBean userInformation);

        /**
         * Gets the to_msg field on success. A failing reply or a thrown error delivers null
         * instead, so an implementation has to accept null.
         */
        void setInitChat(String to_msg);

        void setGroupInfo(GroupInfoResponse response);

        /**
         * Called on success and also when the server answers with code -3, so it can run for a
         * reply whose isSuccess() is false.
         */
        void setGroupDetail(GroupInfoResponse response);

        void modifyGroupNameSuccess();

        void deletePeopleFromGroupSuccess();

        void addPeopleToGroupSuccess();

        void quitGroupSuccess();

        /**
         * page is the page that was asked for. isLastPage is true once that page is at or beyond the
         * last page the server reports.
         */
        void setNotJoinFriendList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage);

        /**
         * Same page and isLastPage rule as setNotJoinFriendList.
         */
        void setAllFriendsList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage);

        void createGroupSuccess(String id);
    }

    /**
     * getView() and getModel() are inherited from BasePresenter and typed by the View and
     * SingleChatModel parameters given here.
     */
    abstract class Presenter extends BasePresenter<View, SingleChatModel> {
        public Presenter(View view, SingleChatModel model) {
            super(view, model);
        }

        public abstract void getUserInformation(String id);

        public abstract void getInitChat(String sn);

        public abstract void getGroupInfo(String id);

        public abstract void getGroupDetail(String id);

        public abstract void modifyGroupName(String groupId, String groupName);

        public abstract void deletePeopleFromGroup(String groupId, String userId);

        public abstract void addPeopleToGroup(String groupId, String userId);

        public abstract void quitGroup(String groupId);

        public abstract void getAllFriends(int page);

        public abstract void getNotJoinFriendList(int page, int pageSize, String groupId);

        public abstract void createGroup(String groupName);

    }
}
