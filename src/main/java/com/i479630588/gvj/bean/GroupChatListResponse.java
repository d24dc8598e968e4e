/*
 * Lists group chats by id and name, plus one group_default_avatar string that belongs to the whole
 * list rather than to each group.
 */
package com.i479630588.gvj.bean;

import java.util.List;

public class GroupChatListResponse {

    private String group_default_avatar;
    private List<GroupInfo> group_list;

    public String getGroup_default_avatar() {
        return group_default_avatar;
    }

    public List<GroupInfo> getGroup_list() {
        return group_list;
    }

    public static class GroupInfo {
        // A String: it is the RongIM group target id.
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
