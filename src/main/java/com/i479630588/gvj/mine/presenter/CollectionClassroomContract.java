package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.CollectClassroomBean;

import java.util.List;

/**
 * 收藏课堂
 */
public interface CollectionClassroomContract {
    interface View extends BaseView{
        /**
         * isLastPage arrives true once page has reached the last page. For example, last_page 3
         * with page 3 gives true, and page 2 gives false.
         */
        void setCollectionList(List<CollectClassroomBean> list, int page, boolean isLastPage);
        /**
         * Receives the same bean instance that was handed to cancelCollect.
         */
        void cancelCollectSuccess(CollectClassroomBean bean, String msg);
    }

    abstract class Presenter extends BasePresenter<View, CollectionClassroomModel>{

        public Presenter(View view, CollectionClassroomModel model) {
            super(view, model);
        }

        public abstract void getCollectionList(int page);

        public abstract void cancelCollect(CollectClassroomBean bean);
    }
}
