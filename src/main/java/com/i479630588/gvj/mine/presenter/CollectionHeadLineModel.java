/*
 * Data layer for saved headlines: each method forwards its arguments to NetWorkManager's request
 * object and returns that Observable unchanged for the presenter to subscribe to.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.CollectHeadlineBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both methods are package-private, so callers must sit in this package.
 */
public class CollectionHeadLineModel extends BaseModel{
    //获取收藏头条
    Observable<ApiListResponse<List<CollectHeadlineBean>>> getCollectionHeadline(String type, int page){
        return NetWorkManager.getRequest().getCollectionHeadline(type,page);
    }

    //取消收藏
    Observable<ApiResponse<Void>> cancelCollect(int collect_id,String type){
        return NetWorkManager.getRequest().cancelCollect(collect_id,type);
    }

}
