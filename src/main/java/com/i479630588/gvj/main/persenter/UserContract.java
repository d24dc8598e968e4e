package com.i479630588.gvj.main.persenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.UserInfoBean;

/**
 * One request: load a user's information and hand it to the view.
 */
public interface UserContract {
    interface View extends BaseView {
        void setUserInformation(UserInfoBean bean);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {
        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void getUserInformation(String id);
    }
}
