/*
 * Declares the park details contract. The presenter loads the details and the share info for a
 * park id and adds or removes a collect mark. The view receives the details, the share data, or
 * the server's message from the collect calls.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.ParkDetailsBean;
import com.i479630588.gvj.bean.ShareBean;

public interface ParkDetailsContract {

    interface View extends BaseView {
        void setParkDetails(ParkDetailsBean parkDetails);

        void setShareInfo(ShareBean shareInfo);

        /**
         * Receives the server message from both adding and cancelling a collect, whether or not
         * the server reports success.
         */
        void onCollectResult(String message);
    }

    abstract class Presenter extends BasePresenter<View, ParkDetailsModel> {

        public Presenter(View view, ParkDetailsModel model) {
            super(view, model);
        }

        public abstract void getParkDetails(int id);

        public abstract void getShareInfo(int id);

        public abstract void addCollect(int itemId);

        public abstract void cancelCollect(int itemId);
    }

}
