/*
 * Sets out the paged classroom list screen: the View receives one page of classrooms plus a
 * last-page flag and the collect results, and the Presenter, built on ClassroomListModel, exposes
 * fetch, collect and uncollect actions.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.ClassroomBean;

import java.util.List;

public interface ClassroomListContract {
    interface View extends BaseView {
        /**
         * page is the number that was requested, and isLastPage is true once the server's last
         * page is reached or passed.
         */
        void setClassroomList(List<ClassroomBean> list, int page, boolean isLastPage);
        void onCollectResult(String msg);
    }

    abstract class Presenter extends BasePresenter<ClassroomListContract.View, ClassroomListModel> {
        public Presenter(ClassroomListContract.View mView, ClassroomListModel mModel) {
            super(mView, mModel);
        }

        /**
         * categoryId is boxed, so callers can pass null.
         */
        public abstract void getClassroomList(int page, Integer categoryId);

        public abstract void addCollect(int itemId);

        public abstract void cancelCollect(int itemId);
    }
}
