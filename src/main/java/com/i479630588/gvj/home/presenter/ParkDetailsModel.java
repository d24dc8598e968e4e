/*
 * Maps each park detail action to its network request. The observables are returned unsubscribed
 * so the presenter can schedule and bind them.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.ParkDetailsBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observable;

import retrofit2.http.Query;

public class ParkDetailsModel extends BaseModel {

    Observable<ApiResponse<ParkDetailsBean>> getParkDetails(@Query("id") int id){
        return NetWorkManager.getRequest().getParkDetails(id);
    }

    /**
     * type names the kind of item; ParkDetailsPresenter passes "park" for share, add-collect and
     * cancel-collect calls.
     */
    Observable<ApiResponse<ShareBean>> getShareInfo(int id, String type){
        return NetWorkManager.getRequest().getShareInfo(id, type);
    }

    /**
     * Returns ApiResponse<Void>, so only the status and message of the reply matter to callers.
     */
    Observable<ApiResponse<Void>> addCollect(int id, String type){
        return NetWorkManager.getRequest().addCollect(id, type);
    }

    Observable<ApiResponse<Void>> cancelCollect(int id, String type){
        return NetWorkManager.getRequest().cancelCollect(id, type);
    }
}
