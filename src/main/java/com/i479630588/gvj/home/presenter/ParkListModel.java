/*
 * Wraps the two network calls the park list needs: a paged park list and an unpaged group chat
 * list. The observables are returned for the presenter to schedule and subscribe.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.bean.ParkBean;

import io.reactivex.Observable;

import java.util.List;

public class ParkListModel extends BaseModel {

    Observable<ApiListResponse<List<ParkBean>>> getParkList(int page){
        return NetWorkManager.getRequest().getParkList(page);
    }

    Observable<ApiResponse<GroupChatListResponse>> getGroupList(){
        return NetWorkManager.getRequest().getGroupList();
    }
}
