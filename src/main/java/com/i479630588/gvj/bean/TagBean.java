/*
 * Holds one tag as an int id, its title and two text fields. The getters and setters pass values
 * through unchanged, so an unset id reads as 0 and unset strings read as null.
 */
package com.i479630588.gvj.bean;

/**
  @描述 标签
 */
public class TagBean {

    private int id;
    private String tag_title;
    private String is_type_text;
    private String status_text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag_title() {
        return tag_title;
    }

    public void setTag_title(String tag_title) {
        this.tag_title = tag_title;
    }

    public String getIs_type_text() {
        return is_type_text;
    }

    public void setIs_type_text(String is_type_text) {
        this.is_type_text = is_type_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
