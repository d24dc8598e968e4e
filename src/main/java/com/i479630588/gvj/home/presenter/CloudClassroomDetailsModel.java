/*
 * Gives the presenter the classroom details endpoint of the shared request object as an
 * Observable.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.ClassroomBean;

import io.reactivex.Observable;

public class CloudClassroomDetailsModel extends BaseModel {

    /**
     * The id goes to the request unchanged.
     */
    Observable<ApiResponse<ClassroomBean>> getCloudClassroomDetails(int id){
        return NetWorkManager.getRequest().getCloudClassroomDetails(id);
    }
}
