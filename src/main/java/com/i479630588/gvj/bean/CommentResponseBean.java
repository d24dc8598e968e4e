/*
 * Wraps the comments in a Page, so the items come from getList().getData() beside the paging
 * numbers.
 */
package com.i479630588.gvj.bean;

import com.i479630588.gvj.api.ApiListResponse;

import java.util.List;

public class CommentResponseBean {

    private ApiListResponse.Page<List<CommentBean>> list;

    public ApiListResponse.Page<List<CommentBean>> getList() {
        return list;
    }
}
