/*
 * Holds one top-level comment with its author, like state, text, creation time and nested replies,
 * plus one flag that exists only on the device.
 */
package com.i479630588.gvj.bean;

import java.util.List;

public class CommentBean {

    private int id;
    private UserInfoBean user_info;
    /**
     * A like tap can update is_like and like_list in place through their setters; changing one
     * without the other leaves the shown count out of step with the flag.
     */
    private int is_like;
    // Number of likes.
    private int like_list;
    private String content;
    // Seconds.
    private long createtime;
    private List<CommentChildBean> child_list;
    // Local UI state: whether all replies are shown.
    private transient boolean expand;

    public int getId() {
        return id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_list() {
        return like_list;
    }

    public void setLike_list(int like_list) {
        this.like_list = like_list;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public List<CommentChildBean> getChild_list() {
        return child_list;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Because the field is transient, Gson neither reads nor writes it, so every freshly parsed
     * comment starts collapsed (false).
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public static class UserInfoBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
