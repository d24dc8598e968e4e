/*
 * Describes one group: its manager's user id, its member list and its chat name. @SerializedName
 * maps the server's snake_case keys onto camelCase fields, so renaming a field does not change the
 * JSON key.
 */
package com.i479630588.gvj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInfoResponse {

    // The group manager's user id.
    @SerializedName("user_id")
    private int userId;
    @SerializedName("member_list")
    private List<GroupUserInfo> memberList;
    @SerializedName("chat_name")
    private String chatName;

    public int getUserId() {
        return userId;
    }

    public List<GroupUserInfo> getMemberList() {
        return memberList;
    }

    public String getChatName() {
        return chatName;
    }
}
