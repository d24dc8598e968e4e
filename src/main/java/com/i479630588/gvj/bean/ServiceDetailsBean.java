/*
 * Holds the same service fields as ServiceBean plus a content string, as private fields with plain
 * getters and setters. It neither extends nor converts to ServiceBean, so any copy between the two
 * must be written field by field. Unset ints read as 0 and unset strings as null.
 */
package com.i479630588.gvj.bean;

public class ServiceDetailsBean {

    private int id;
    private int admin_id;
    /**
     * is_type is an int code with is_type_text as a separate string; nothing here derives one from
     * the other.
     */
    private int is_type;
    private String service_title;
    private String short_title;
    private String coverimage;
    private int status;
    /**
     * url_link and service_phone are stored as plain strings with no format check.
     */
    private String url_link;
    private String service_phone;
    private int read_sum;
    private int weigh;
    /**
     * releasetime, createtime and updatetime are int values. Only releasetime has a separate text
     * form, releasetime_text, and the setters never compute one from the other.
     */
    private int releasetime;
    /**
     * content is the one field ServiceBean lacks; it is stored as given, with no length or format
     * check.
     */
    private String content;
    private int createtime;
    private int updatetime;
    private String is_type_text;
    private String status_text;
    private String releasetime_text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public int getIs_type() {
        return is_type;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl_link() {
        return url_link;
    }

    public void setUrl_link(String url_link) {
        this.url_link = url_link;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public int getRead_sum() {
        return read_sum;
    }

    public void setRead_sum(int read_sum) {
        this.read_sum = read_sum;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public int getReleasetime() {
        return releasetime;
    }

    public void setReleasetime(int releasetime) {
        this.releasetime = releasetime;
    }

    /**
     * Returns content as stored, or null if no value was set.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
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

    public String getReleasetime_text() {
        return releasetime_text;
    }

    public void setReleasetime_text(String releasetime_text) {
        this.releasetime_text = releasetime_text;
    }
}
