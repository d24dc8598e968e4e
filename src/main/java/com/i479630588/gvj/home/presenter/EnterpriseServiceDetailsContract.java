/*
 * Sets out the enterprise service details screen. Its Presenter loads one service's details and
 * share data and submits a subscription form with a name and phone, and the View receives the
 * details, the share data and a success message.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.ServiceDetailsBean;
import com.i479630588.gvj.bean.ShareBean;

public interface EnterpriseServiceDetailsContract {
    interface View extends BaseView {
        void setServiceDetails(ServiceDetailsBean info);

        void setShareInfo(ShareBean shareBean);

        /**
         * Receives the message returned after submitServiceSub succeeds.
         */
        void submitSuccess(String msg);
    }

    abstract class Presenter extends BasePresenter<View, EnterpriseServiceDetailsModel> {

        public Presenter(View mView, EnterpriseServiceDetailsModel mModel) {
            super(mView, mModel);
        }

        public abstract void getServiceDetails(int id);

        public abstract void getShareInfo(int itemId);

        /**
         * itemId identifies the service, and name and phone are the form values sent with it.
         */
        public abstract void submitServiceSub(int itemId, String name, String phone);
    }
}
