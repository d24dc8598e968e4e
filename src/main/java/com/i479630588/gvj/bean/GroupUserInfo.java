/*
 * Describes one group member as read from JSON. Each server field is bound to its key through
 * Gson's SerializedName, while isSelected is a local flag with no key annotation. The flag starts
 * false and toggleSelect flips it, so a list can mark members without touching the server fields.
 */
package com.i479630588.gvj.bean;

import com.google.gson.annotations.SerializedName;

public class GroupUserInfo {
    /**
     * The annotations fix the JSON keys, so Java names such as groupId or isMsText can be renamed
     * without changing which key fills them.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar")
    private String avatar;
    //昵称
    @SerializedName("nickname")
    private String nickname;
    //URL地址
    @SerializedName("url")
    private String url;
    /**
     * Several fields end in Text and hold strings that are already formatted; nothing here
     * converts them, so they are passed on exactly as received.
     */
    @SerializedName("is_ms_text")
    private String isMsText;
    @SerializedName("vip_expire_time_text")
    private String vipExpireTimeText;

    @SerializedName("audit_role_text")
    private String auditRoleText;

    @SerializedName("role_type_text")
    private String roleTypeText;

    @SerializedName("identity_type_text")
    private String identityTypeText;

    @SerializedName("gender_text")
    private String genderText;

    @SerializedName("createtime_text")
    private String createtimeText;

    @SerializedName("office")
    private String office;

    /**
     * This field has no SerializedName, so Gson matches it by its field name isSelected. It is not
     * transient, so it is also written out when the object is turned into JSON. The false default
     * leaves parsed members unselected unless that key is present.
     */
    private boolean isSelected = false;

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Flips the flag through setSelected, so calling it twice restores the earlier state.
     */
    public void toggleSelect(){
        setSelected(!isSelected);
    }

    public String getCreatetimeText() {
        return createtimeText;
    }

    public void setCreatetimeText(String createtimeText) {
        this.createtimeText = createtimeText;
    }

    public String getGenderText() {
        return genderText;
    }

    public void setGenderText(String genderText) {
        this.genderText = genderText;
    }

    public String getIdentityTypeText() {
        return identityTypeText;
    }

    public void setIdentityTypeText(String identityTypeText) {
        this.identityTypeText = identityTypeText;
    }

    public String getRoleTypeText() {
        return roleTypeText;
    }

    public void setRoleTypeText(String roleTypeText) {
        this.roleTypeText = roleTypeText;
    }

    public String getAuditRoleText() {
        return auditRoleText;
    }

    public void setAuditRoleText(String auditRoleText) {
        this.auditRoleText = auditRoleText;
    }

    public String getVipExpireTimeText() {
        return vipExpireTimeText;
    }

    public void setVipExpireTimeText(String vipExpireTimeText) {
        this.vipExpireTimeText = vipExpireTimeText;
    }

    public String getIsMsText() {
        return isMsText;
    }

    public void setIsMsText(String isMsText) {
        this.isMsText = isMsText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
