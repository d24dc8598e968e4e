package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

// Stand-in for the Kongzue DialogV3 library (not served): input dialog button listener; returning true keeps the dialog open.
public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
