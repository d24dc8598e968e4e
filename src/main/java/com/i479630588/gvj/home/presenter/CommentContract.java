/*
 * Sets out the comment screen, which pages through comments and handles sharing, collecting and
 * liking. The View receives comment pages with a total count, share data and collect or like
 * messages. The Presenter, built on CommentModel, exposes one action per server call.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.CommentBean;
import com.i479630588.gvj.bean.ShareBean;

import java.util.List;

public interface CommentContract {
    interface View extends BaseView {
        /**
         * total is the comment count reported by the server, separate from the size of the page
         * that was passed.
         */
        void setCommentList(List<CommentBean> list, int page, boolean isLastPage, int total);

        void setShareInfo(ShareBean shareBean);

        void onCollectResult(String msg);

        void onPraiseResult(String msg);
    }

    abstract class Presenter extends BasePresenter<View, CommentModel> {

        public Presenter(View mView, CommentModel mModel) {
            super(mView, mModel);
        }

        public abstract void getCommentList(int page, int itemId);

        public abstract void getShareInfo(int itemId);

        public abstract void addCollect(int itemId);

        public abstract void cancelCollect(int itemId);

        /**
         * Unlike collect, the caller chooses the like type, so one presenter can like more than
         * one kind of item.
         */
        public abstract void addPraise(int itemId, String type);

        public abstract void cancelPraise(int itemId, String type);
    }
}
