/*
 * Holds one reply beneath a comment, reusing CommentBean.UserInfoBean for both the replier and,
 * when present, the user being answered.
 */
package com.i479630588.gvj.bean;

public class CommentChildBean {

    private int id;
    /**
     * user_id is the replier's own id, kept beside user_info, which carries only avatar and
     * nickname.
     */
    private int user_id;
    private CommentBean.UserInfoBean user_info;
    // The user replied to; null for a plain reply.
    private CommentBean.UserInfoBean touser_info;
    private int is_like;
    // Number of likes.
    private int like_list;
    private String content;
    // Seconds.
    private long createtime;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public CommentBean.UserInfoBean getUser_info() {
        return user_info;
    }

    public CommentBean.UserInfoBean getTouser_info() {
        return touser_info;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * As in CommentBean, the like flag and count have setters so a reply's like state can change
     * locally; update both together so they agree.
     */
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
}
