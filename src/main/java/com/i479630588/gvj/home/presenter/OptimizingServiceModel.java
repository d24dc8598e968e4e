/*
 * Wraps the network call that fetches one page of services of a given type. Scheduling and
 * subscription are left to the presenter.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.ServiceBean;

import io.reactivex.Observable;

import java.util.List;

public class OptimizingServiceModel extends BaseModel {

    /**
     * type is passed straight through to the request; the presenter in this package always sends
     * 1.
     */
    Observable<ApiListResponse<List<ServiceBean>>> getServiceList(int page, int type){
        return NetWorkManager.getRequest().getServiceList(page, type);
    }

}
