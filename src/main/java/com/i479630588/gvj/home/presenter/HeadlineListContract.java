package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.HeadlinesBean;

import java.util.List;

public interface HeadlineListContract {
    interface View extends BaseView{
        /**
         * page echoes the requested page; isLastPage is true when that page is at or past last_page.
         */
        void setHeadlineList(List<HeadlinesBean> headlines, int page, boolean isLastPage);
    }

    abstract class Presenter extends BasePresenter<View,HeadlineListModel>{
        public Presenter(View view, HeadlineListModel model) {
            super(view, model);
        }

        public abstract void getHeadlineList(int page, int headerType);
    }
}
