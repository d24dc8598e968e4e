/*
 * Tags a GroupUserInfo with a row kind for a multi-type adapter. getItemType returns whatever int
 * was passed in, and the constants name 0, 1 and 2.
 */
package com.i479630588.gvj.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupUserInfoWrapper implements MultiItemEntity {
    public static final int TYPE_USER=0;
    public static final int TYPE_MINUS=1;
    public static final int TYPE_ADD=2;
    private GroupUserInfo userInfo;
    private int type;

    public GroupUserInfoWrapper(int type,GroupUserInfo userInfo) {
        this.userInfo = userInfo;
        this.type = type;
    }

    public GroupUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
