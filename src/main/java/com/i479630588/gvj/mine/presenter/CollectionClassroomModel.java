/*
 * Data layer for the saved-classroom list: both methods hand back the Observable from
 * NetWorkManager's request object as is, and subscribing is left to the caller.
 */
package com.i479630588.gvj.mine.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.CollectClassroomBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both methods are package-private, so only classes in this package, such as the presenter, can
 * call them.
 */
public class CollectionClassroomModel extends BaseModel{
    //获取收藏课堂
    Observable<ApiListResponse<List<CollectClassroomBean>>> getCollectionClassroom(String type,int page){
        return NetWorkManager.getRequest().getCollectionClassroom(type,page);
    }

    //取消收藏
    Observable<ApiResponse<Void>> cancelCollect(int collect_id,String type){
        return NetWorkManager.getRequest().cancelCollect(collect_id,type);
    }

}
