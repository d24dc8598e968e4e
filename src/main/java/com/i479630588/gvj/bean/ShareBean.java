/*
 * Holds what a share action needs from the server: image URL, title, body text and download link,
 * all as plain strings.
 */
package com.i479630588.gvj.bean;

public class ShareBean {

    private String share_img;
    private String share_title;
    private String share_content;
    private String download_url;

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getDownload_url() {
        return download_url;
    }
}
