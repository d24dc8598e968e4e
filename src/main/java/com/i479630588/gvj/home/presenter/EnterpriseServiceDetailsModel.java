/*
 * Wraps the service details, subscription submit and share endpoints of the shared request object
 * as Observables for the presenter. Each method forwards its arguments unchanged.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.ServiceDetailsBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observable;

public class EnterpriseServiceDetailsModel extends BaseModel {

    Observable<ApiResponse<ServiceDetailsBean>> getEnterpriseServiceDetails(int id) {
        return NetWorkManager.getRequest().getEnterpriseServiceDetails(id);
    }

    /**
     * The response carries no data beyond the status and message, so the presenter can only use
     * its message.
     */
    Observable<ApiResponse<Void>> submitServiceSub(int itemId, String name, String phone) {
        return NetWorkManager.getRequest().submitServiceSub(itemId, name, phone);
    }

    /**
     * type names the kind of item whose share data is requested.
     */
    Observable<ApiResponse<ShareBean>> getShareInfo(int itemId, String type) {
        return NetWorkManager.getRequest().getShareInfo(itemId, type);
    }
}
