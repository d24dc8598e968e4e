/*
 * Holds a headline category's id and name.
 */
package com.i479630588.gvj.bean;

import java.io.Serializable;

/**
 * A headline category. Serializable because HeadlineDetailsBean holds one.
 */
public class KindBean implements Serializable {

    private int id;
    private String name;

    /**
     * Gson can build instances through the no-argument constructor; the two-argument one creates a
     * category directly in code.
     */
    public KindBean() {
    }

    public KindBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
