package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

// Stand-in for the Kongzue DialogV3 library (not served): shows a layout in a dialog and lets the caller bind it.
public class CustomDialog extends BaseDialog {

    private CustomDialog(AppCompatActivity context) {
        super(context);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(context);
        FrameLayout root = new FrameLayout(context);
        View view = LayoutInflater.from(context).inflate(layoutId, root, false);
        root.addView(view);
        onBindView.onBind(dialog, view);
        dialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.showContent(root);
        dialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
