/*
 * Wraps the classroom list, collect and uncollect endpoints of the shared request object as
 * Observables for the presenter to subscribe to. Each method only forwards its arguments to the
 * request.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.ClassroomBean;

import io.reactivex.Observable;

import java.util.List;

public class ClassroomListModel extends BaseModel {

    /**
     * page and categoryId, including a null categoryId, go to the request unchanged.
     */
    Observable<ApiListResponse<List<ClassroomBean>>> getCloudClassroomList(int page, Integer categoryId) {
        return NetWorkManager.getRequest().getCloudClassroomList(page, categoryId);
    }

    /**
     * type tells the server what kind of item itemId belongs to; the classroom presenter always
     * passes "classroom".
     */
    Observable<ApiResponse<Void>> addCollect(int itemId, String type) {
        return NetWorkManager.getRequest().addCollect(itemId, type);
    }

    Observable<ApiResponse<Void>> cancelCollect(int itemId, String type) {
        return NetWorkManager.getRequest().cancelCollect(itemId, type);
    }
}
