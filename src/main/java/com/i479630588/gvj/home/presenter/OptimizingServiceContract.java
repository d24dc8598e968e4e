/*
 * Declares the paging contract between the optimizing service screen and its presenter. The
 * presenter is asked for a page number, and the view receives that page's services, the page
 * number and whether it is the last page.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.ServiceBean;

import java.util.List;

public interface OptimizingServiceContract {

    interface View extends BaseView {
        void setServiceList(List<ServiceBean> serviceList, int page, boolean isLastPage);
    }

    abstract class Presenter extends BasePresenter<View, OptimizingServiceModel> {

        public Presenter(View view, OptimizingServiceModel model) {
            super(view, model);
        }

        public abstract void getServiceList(int page);
    }
}
