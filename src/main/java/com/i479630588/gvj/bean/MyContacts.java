/*
 * Holds one contact's phone and user name as public, unchecked string fields.
 */
package com.i479630588.gvj.bean;

public class MyContacts {
    public String phone;
    public String user_name;
}
