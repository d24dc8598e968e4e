/*
 * Single network call for headline lists, with optional filters passed through to
 * NetWorkManager.getRequest().
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.HeadlinesBean;

import io.reactivex.Observable;

import java.util.List;

public class HeadlineListModel extends BaseModel {
    /**
     * The boxed Integer filters may be null. HeadlineListPresenter sets at most one of status, uid
     * and category.
     */
    Observable<ApiListResponse<List<HeadlinesBean>>> getHeadlineList(int page, Integer status, Integer uid, Integer category){
        return NetWorkManager.getRequest()
                .getHeadlineList(page,status,uid,category);
    }
}
