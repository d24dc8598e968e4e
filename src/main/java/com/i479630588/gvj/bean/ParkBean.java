/*
 * Holds one park list item: cover URL, city, title, an approval flag, and two TagBean lists, one
 * of aptitude tags and one of industry tags.
 */
package com.i479630588.gvj.bean;

import java.util.List;

public class ParkBean {

    private int id;
    private String coverimage;
    private String city;
    private String park_title;
    /**
     * is_approve is an int flag, not a boolean.
     */
    private int is_approve;
    private List<TagBean> aptitude_tags_text;
    private List<TagBean> industry_tags_text;

    public int getId() {
        return id;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public String getCity() {
        return city;
    }

    public String getPark_title() {
        return park_title;
    }

    public int getIs_approve() {
        return is_approve;
    }

    public List<TagBean> getAptitude_tags_text() {
        return aptitude_tags_text;
    }

    public List<TagBean> getIndustry_tags_text() {
        return industry_tags_text;
    }
}
