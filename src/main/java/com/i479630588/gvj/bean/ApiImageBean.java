package com.i479630588.gvj.bean;

import java.util.List;

/**
 * Picked image paths sent to the H5 page as "receiveImg", with the type the page asked for.
 */
public class ApiImageBean {

    private List<String> paths;
    private String type;

    public ApiImageBean(List<String> paths, String type) {
        this.paths = paths;
        this.type = type;
    }
}
