/*
 * Thin data layer for the enterpriseservice list screen: each method returns the Observable from
 * NetWorkManager.getRequest() as it is. Threading, lifecycle binding and success checks are left
 * to EnterpriseServicePresenter.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.ServiceBean;

import io.reactivex.Observable;

import java.util.List;

public class EnterpriseServiceModel extends BaseModel {

    /**
     * Passes page and type straight through. The presenter always supplies type 2.
     */
    Observable<ApiListResponse<List<ServiceBean>>> getServiceList(int page, int type){
        return NetWorkManager.getRequest()
                .getServiceList(page,type);
    }

    Observable<ApiResponse<String>> getEnterpriseServiceImage(){
        return NetWorkManager.getRequest()
                .getEnterpriseServiceImage();
    }
}
