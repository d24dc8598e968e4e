/*
 * Sets out the classroom details screen: the Presenter fetches one classroom by id through
 * CloudClassroomDetailsModel and gives the result to the View's setDetailsInfo.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;
import com.i479630588.gvj.bean.ClassroomBean;

public interface CloudClassroomDetailsContract {
    interface View extends BaseView {
        void setDetailsInfo(ClassroomBean classroom);
    }

    abstract class Presenter extends BasePresenter<CloudClassroomDetailsContract.View, CloudClassroomDetailsModel> {

        public Presenter(CloudClassroomDetailsContract.View mView,
                         CloudClassroomDetailsModel mModel) {
            super(mView, mModel);
        }

        /**
         * The id selects which classroom the server returns.
         */
        public abstract void getDetailsInfo(int id);
    }
}
