/*
 * Data layer for saved parks: both methods pass their arguments straight to NetWorkManager's
 * request object and return its Observable, which the presenter then subscribes to.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.CollectParkBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Package-private methods confine calls to this package.
 */
public class CollectionParkModel extends BaseModel {
    //获取收藏园区
    Observable<ApiListResponse<List<CollectParkBean>>> getCollectionPark(String type, int page){
        return NetWorkManager.getRequest().getCollectionPark(type,page);
    }

    //取消收藏
    Observable<ApiResponse<Void>> cancelCollect(int collect_id,String type){
        return NetWorkManager.getRequest().cancelCollect(collect_id,type);
    }

}
