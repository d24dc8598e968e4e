/*
 * Sets out the enterprise service list screen: the View receives paged services with a last-page
 * flag and an image string, and the Presenter, built on EnterpriseServiceModel, exposes a page
 * fetch and an image fetch.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.ServiceBean;

import java.util.List;

public interface EnterpriseServiceContract {
    interface View extends BaseView {
        void setServiceList(List<ServiceBean> list, int page, boolean isLastPage);
        /**
         * The image is passed as a String value.
         */
        void setImage(String image);
    }

    abstract class Presenter extends BasePresenter<EnterpriseServiceContract.View, EnterpriseServiceModel> {

        public Presenter(EnterpriseServiceContract.View mView, EnterpriseServiceModel mModel) {
            super(mView, mModel);
        }

        public abstract void getServiceList(int page);

        /**
         * getImage takes no arguments, so the image does not depend on the page being shown.
         */
        public abstract void getImage();
    }
}
