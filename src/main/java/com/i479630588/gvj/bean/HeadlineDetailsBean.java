/*
 * Holds a full headline: title, content, category, read count, release time text, and the viewer's
 * like and collect state with a like count.
 */
package com.i479630588.gvj.bean;

import java.io.Serializable;

/**
 * Serializable: it is passed to CommentActivity in an Intent.
 */
public class HeadlineDetailsBean implements Serializable {

    private int id;
    private String consult_title;
    private String content;
    /**
     * KindBean must stay Serializable, or writing this bean into the Intent fails with
     * NotSerializableException.
     */
    private KindBean kind_info;
    private int read_sum;
    private String releasetime_text;
    private int is_like;
    private int is_collect;
    private int like_num;

    public int getId() {
        return id;
    }

    public String getConsult_title() {
        return consult_title;
    }

    public String getContent() {
        return content;
    }

    public KindBean getKind_info() {
        return kind_info;
    }

    public int getRead_sum() {
        return read_sum;
    }

    public String getReleasetime_text() {
        return releasetime_text;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * Like and collect taps update these fields locally through the setters; is_like and like_num
     * should change together.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
