/*
 * Carries the single token string the server returns for the RongIM connection.
 */
package com.i479630588.gvj.bean;

public class RongTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
