/*
 * Supplies the headline screen's presenter with the kind list, returning the network request's
 * observable unsubscribed so the caller chooses threads and lifecycle binding.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.KindBean;

import io.reactivex.Observable;

import java.util.List;

public class HeadlinesModel extends BaseModel{

    Observable<ApiResponse<List<KindBean>>> getKindList(){
        return NetWorkManager.getRequest().getKindList();
    }

}
