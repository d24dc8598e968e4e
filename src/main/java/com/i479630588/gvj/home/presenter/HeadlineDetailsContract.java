/*
 * Pairs the headline detail screen's view callbacks with the abstract operations its presenter
 * must provide. The presenter is bound to HeadlineDetailsModel through BasePresenter's type
 * parameters. Each presenter operation takes only the headline id, and its result reaches the view
 * through the matching setter or result callback.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.HeadlineDetailsBean;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.bean.ShareBean;

import java.util.List;

public interface HeadlineDetailsContract {

    interface View extends BaseView{
        void setHeadlineDetails(HeadlineDetailsBean details);

        void setExtendReadList(List<HeadlinesBean> headlines);

        void setBusinessList(List<BusinessBean> businessList);

        void setShareInfo(ShareBean info);

        /**
         * Both adding and cancelling a collect report here with the server's message, so the view
         * cannot tell the two apart from this call alone.
         */
        void onCollectResult(String msg);

        /**
         * Both adding and cancelling a praise report here in the same way.
         */
        void onPraiseResult(String msg);
    }

    abstract class Presenter extends BasePresenter<View,HeadlineDetailsModel>{
        public Presenter(View view, HeadlineDetailsModel model) {
            super(view, model);
        }

        public abstract void getHeadlineDetails(int id);

        public abstract void getExtendReadList(int id);

        public abstract void getRandomBusinessList(int id);

        public abstract void getShareInfo(int id);

        public abstract void addCollect(int id);

        public abstract void cancelCollect(int id);

        public abstract void addPraise(int id);

        public abstract void cancelPraise(int id);
    }
}
