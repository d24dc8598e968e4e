/*
 * Holds one classroom video entry: title, cover and video URLs, read count and a preformatted
 * release time.
 */
package com.i479630588.gvj.bean;

public class ClassroomBean {

    private int id;
    private String classroom_title;
    private String coverimage;
    private String video;
    private int read_sum;
    private String releasetime_text;
    private int is_collection;

    public int getId() {
        return id;
    }

    public String getClassroom_title() {
        return classroom_title;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public String getVideo() {
        return video;
    }

    public int getRead_sum() {
        return read_sum;
    }

    public String getReleasetime_text() {
        return releasetime_text;
    }

    public int getIs_collection() {
        return is_collection;
    }

    /**
     * The only setter, so a collect toggle can be shown on the item without reloading it;
     * is_collection is an int flag, not a boolean.
     */
    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
