package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for the Kongzue DialogV3 library (not served): a spinner and a text, open until dismissed.
public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity context) {
        super(context);
    }

    public static TipDialog show(AppCompatActivity context, String message) {
        WaitDialog dialog = new WaitDialog(context);
        dialog.showTip(new ProgressBar(context), message);
        return dialog;
    }
}
