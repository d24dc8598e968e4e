/*
 * Wraps a friend who is not yet in a group, with a selection flag. transient keeps the flag away
 * from Gson, so every parsed item starts unselected until toggleSelect flips it.
 */
package com.i479630588.gvj.bean;

import com.google.gson.annotations.SerializedName;

public class GroupNotJoinUserInfo {

    @SerializedName("friend_info")
    private GroupUserInfo friendInfo;
    // Local selection state.
    private transient boolean isSelected;

    public GroupUserInfo getFriendInfo() {
        return friendInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void toggleSelect() {
        isSelected = !isSelected;
    }
}
