/*
 * Network access for the headline detail screen. Every method returns the Observable from
 * NetWorkManager.getRequest() without scheduling or checking it, and leaves both to
 * HeadlineDetailsPresenter. The methods that take a type string receive it from the presenter,
 * which always passes "headlines", so the same endpoints can serve other kinds of items.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.HeadlineDetailsBean;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observable;

import java.util.List;

public class HeadlineDetailsModel extends BaseModel {

    Observable<ApiResponse<HeadlineDetailsBean>> getHeadlineDetails(int id){
        return NetWorkManager.getRequest()
                .getHeadlineDetails(id);
    }

    Observable<ApiResponse<List<HeadlinesBean>>> getExtendReadList(int id){
        return NetWorkManager.getRequest().getExtendReadList(id);
    }

    Observable<ApiResponse<List<BusinessBean>>> getRandomBusinessList(int id){
        return NetWorkManager.getRequest().getRandomBusinessList(id);
    }

    /**
     * The type string tells the endpoint which kind of item id refers to. The enterprise service
     * screen passes "qy_service" to an equivalent method.
     */
    Observable<ApiResponse<ShareBean>> getShareInfo(int id, String type){
        return NetWorkManager.getRequest()
                .getShareInfo(id,type);
    }

    /**
     * Returns ApiResponse<Void>, so the caller only receives the success flag and message.
     */
    Observable<ApiResponse<Void>> addCollect(int id, String type){
        return NetWorkManager.getRequest()
                .addCollect(id,type);
    }

    Observable<ApiResponse<Void>> cancelCollect(int id, String type){
        return NetWorkManager.getRequest()
                .cancelCollect(id,type);
    }

    Observable<ApiResponse<Void>> addPraise(int id, String type){
        return NetWorkManager.getRequest()
                .addPraise(id,type);
    }

    Observable<ApiResponse<Void>> cancelPraise(int id, String type){
        return NetWorkManager.getRequest()
                .cancelPraise(id,type);
    }
}
