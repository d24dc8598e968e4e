/*
 * Wraps the comment, share, collect and like endpoints of the shared request object as
 * Observables. Each method forwards its arguments unchanged.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.base.BaseModel;
import com.i479630588.gvj.bean.CommentResponseBean;
import com.i479630588.gvj.bean.ShareBean;

import io.reactivex.Observable;

public class CommentModel extends BaseModel {
    /**
     * The response wraps its paged list inside a CommentResponseBean, not at the top level of the
     * data.
     */
    Observable<ApiResponse<CommentResponseBean>> getCommentList(int page, int itemId) {
        return NetWorkManager.getRequest().getCommentList(page, itemId);
    }

    /**
     * type names the kind of item whose share data is wanted.
     */
    Observable<ApiResponse<ShareBean>> getShareInfo(int itemId, String type) {
        return NetWorkManager.getRequest().getShareInfo(itemId, type);
    }

    Observable<ApiResponse<Void>> addCollect(int itemId, String type) {
        return NetWorkManager.getRequest().addCollect(itemId, type);
    }

    Observable<ApiResponse<Void>> cancelCollect(int itemId, String type) {
        return NetWorkManager.getRequest().cancelCollect(itemId, type);
    }

    /**
     * Liking and cancelling a like take the same itemId and type pair.
     */
    Observable<ApiResponse<Void>> addPraise(int itemId, String type) {
        return NetWorkManager.getRequest().addPraise(itemId, type);
    }

    Observable<ApiResponse<Void>> cancelPraise(int itemId, String type) {
        return NetWorkManager.getRequest().cancelPraise(itemId, type);
    }
}
