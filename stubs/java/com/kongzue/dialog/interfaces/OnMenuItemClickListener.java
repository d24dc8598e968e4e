package com.kongzue.dialog.interfaces;

// Stand-in for the Kongzue DialogV3 library (not served): bottom menu entry listener.
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
