/*
 * Passes a comment and its optional parent and target user ids straight to the network request. It
 * returns an unsubscribed observable for the presenter.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;

import io.reactivex.Observable;

public class SendCommentModel extends BaseModel {

    Observable<ApiResponse<Void>> sendComment(int itemId, String content, Integer parentId, Integer toUserId) {
        return NetWorkManager.getRequest().sendComment(itemId, content, parentId, toUserId);
    }
}
