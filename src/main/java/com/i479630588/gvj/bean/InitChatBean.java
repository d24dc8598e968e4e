/*
 * Holds one string, to_msg, with a plain getter and setter.
 */
package com.i479630588.gvj.bean;

public class InitChatBean {

    private String to_msg;

    public String getTo_msg() {
        return to_msg;
    }

    public void setTo_msg(String to_msg) {
        this.to_msg = to_msg;
    }
}
