/*
 * Holds a park's full details: title, address, coordinates, phone, gallery images, approval flag,
 * area, description, the viewer's collect state, and the same two tag lists as ParkBean. Every
 * field is read-only except the collect flag.
 */
package com.i479630588.gvj.bean;

import java.util.List;

public class ParkDetailsBean {

    private String park_title;
    private String address;
    // Coordinates as strings; MapUtils parses them.
    private String lat;
    private String lng;
    private String phone;
    // Comma-separated image URLs.
    private String gatherimages;
    private int is_approve;
    private String area;
    private String content;
    private int is_collect;
    private List<TagBean> aptitude_tags_text;
    private List<TagBean> industry_tags_text;

    public String getPark_title() {
        return park_title;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the raw string; callers must split it on commas to get each image URL.
     */
    public String getGatherimages() {
        return gatherimages;
    }

    public int getIs_approve() {
        return is_approve;
    }

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * The only setter: a collect toggle updates is_collect locally while every other field stays
     * as loaded.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<TagBean> getAptitude_tags_text() {
        return aptitude_tags_text;
    }

    public List<TagBean> getIndustry_tags_text() {
        return industry_tags_text;
    }
}
