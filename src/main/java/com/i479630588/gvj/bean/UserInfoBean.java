/*
 * Holds a user's account data: numeric id, token, username, nickname, mobile, avatar URL, company
 * and office.
 */
package com.i479630588.gvj.bean;

public class UserInfoBean {

    // An int: AppUtils stores it under "user_id" and reads it back with getInt.
    private int user_id;
    /**
     * Only user_id is numeric; every other field is a String and stays null when its key is absent
     * from the JSON.
     */
    private String token;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    private String company;
    private String office;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getOffice() {
        return office;
    }
}
