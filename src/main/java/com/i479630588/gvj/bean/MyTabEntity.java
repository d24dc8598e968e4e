/*
 * Supplies tab bar entries: the constructor fixes a title and two icon ints, and the
 * CustomTabEntity getters return them unchanged, with the selected icon used for the active tab.
 */
package com.i479630588.gvj.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class MyTabEntity implements CustomTabEntity {
    private String title;
    private int selIcon;
    private int unSelIcon;

    public MyTabEntity(String title, int selIcon, int unSelIcon) {
        this.title = title;
        this.selIcon = selIcon;
        this.unSelIcon = unSelIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelIcon;
    }
}
