/*
 * Contract between the headline category screen and its presenter: the presenter fetches the kinds
 * and delivers them to setKindList, using HeadlinesModel for data.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.KindBean;

import java.util.List;

public interface HeadlinesContract {
    interface View extends BaseView{
        void setKindList(List<KindBean> kindList);
    }

    abstract class Presenter extends BasePresenter<View,HeadlinesModel> {

        public Presenter(View view, HeadlinesModel model) {
            super(view, model);
        }

        public abstract void getKindList();
    }
}
