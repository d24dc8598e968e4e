/*
 * Carries only the hint text the server returns from a group-membership check.
 */
package com.i479630588.gvj.bean;

public class CheckUserInGroupBean {

    private String hint;

    public String getHint() {
        return hint;
    }
}
