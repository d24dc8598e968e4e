package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

// Stand-in for the Kongzue DialogV3 library (not served): button listener; returning true keeps the dialog open.
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
