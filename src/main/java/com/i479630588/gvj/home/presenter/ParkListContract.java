/*
 * Declares the park list contract. The presenter loads a page of parks or the group chat list. The
 * view receives the page with its number and a last-page flag, or the group chat data.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.bean.ParkBean;

import java.util.List;

public interface ParkListContract {

    interface View extends BaseView {
        void setParkList(List<ParkBean> parks, int page, boolean isLastPage);

        void setGroupChatList(GroupChatListResponse data);
    }

    abstract class Presenter extends BasePresenter<View, ParkListModel> {

        public Presenter(View view, ParkListModel model) {
            super(view, model);
        }

        public abstract void getParkList(int page);

        public abstract void getGroupChatList();
    }

}
