package com.i479630588.gvj.bean;

public class IDBean {

    // A String: the new group's RongIM target id.
    private String id;

    public String getId() {
        return id;
    }
}
