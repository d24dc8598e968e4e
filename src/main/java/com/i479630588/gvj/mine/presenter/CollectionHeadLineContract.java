package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.CollectHeadlineBean;

import java.util.List;

/**
 * 收藏头条
 */
public interface CollectionHeadLineContract {
    interface View extends BaseView{
        /**
         * isLastPage is true when page is at or past the last page. For example, last_page 4 with
         * page 4 gives true.
         */
        void setCollectionList(List<CollectHeadlineBean> list, int page, boolean isLastPage);
        /**
         * The bean passed back is the one given to cancelCollect.
         */
        void cancelCollectSuccess(CollectHeadlineBean bean, String msg);
    }

    abstract class Presenter extends BasePresenter<View, CollectionHeadLineModel>{

        public Presenter(View view, CollectionHeadLineModel model) {
            super(view, model);
        }

        public abstract void getCollectionList(int page);

        public abstract void cancelCollect(CollectHeadlineBean bean);
    }
}
