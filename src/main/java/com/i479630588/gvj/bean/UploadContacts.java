package com.i479630588.gvj.bean;

import java.util.List;

/**
 * Phone contacts sent to the H5 page as "receiveContacts", with the type the page asked for.
 */
public class UploadContacts {

    private List<MyContacts> contacts;
    private String type;

    public UploadContacts(List<MyContacts> contacts, String type) {
        this.contacts = contacts;
        this.type = type;
    }
}
