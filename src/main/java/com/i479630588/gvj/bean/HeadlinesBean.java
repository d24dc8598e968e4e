/*
 * Holds one headline list item: cover URL, title, the category both as a KindBean and as a plain
 * category_name string, read count and release time text.
 */
package com.i479630588.gvj.bean;

public class HeadlinesBean {

    private int id;
    private String coverimage;
    private String consult_title;
    private KindBean kind_info;
    private String category_name;
    private int read_sum;
    private String releasetime_text;

    public int getId() {
        return id;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public String getConsult_title() {
        return consult_title;
    }

    public KindBean getKind_info() {
        return kind_info;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getRead_sum() {
        return read_sum;
    }

    public String getReleasetime_text() {
        return releasetime_text;
    }
}
