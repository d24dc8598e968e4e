/*
 * Declares the park view callbacks and the abstract presenter bound to CollectionParkModel; a
 * subclass loads pages and cancels entries, reporting back through View.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.CollectParkBean;

import java.util.List;

/**
 * 收藏园区
 */
public interface CollectionParkContract {
    interface View extends BaseView{
        /**
         * isLastPage turns true when page reaches last_page. For example, last_page 6 with page 6
         * gives true.
         */
        void setCollectionList(List<CollectParkBean> list, int page, boolean isLastPage);
        /**
         * Gets back the bean given to cancelCollect, plus the response message.
         */
        void cancelCollectSuccess(CollectParkBean bean, String msg);
    }

    abstract class Presenter extends BasePresenter<View, CollectionParkModel>{

        public Presenter(View view, CollectionParkModel model) {
            super(view, model);
        }

        /**
         * page is sent to the model and echoed to setCollectionList.
         */
        public abstract void getCollectionList(int page);

        public abstract void cancelCollect(CollectParkBean bean);
    }
}
