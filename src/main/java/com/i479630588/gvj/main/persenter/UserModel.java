/*
 * Exposes one call, fetching a user's info by id through NetWorkManager's request object, as an
 * Observable for UserPresenter.
 */
package com.i479630588.gvj.main.persenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.UserInfoBean;

import io.reactivex.Observable;

public class UserModel extends BaseModel {
    Observable<ApiResponse<UserInfoBean>> getUserInfo(String id) {
        return NetWorkManager.getRequest().getUserInfo(id);
    }
}
