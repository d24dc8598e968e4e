package com.kongzue.dialog.util;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for the Kongzue DialogV3 library (not served): base of the v3 dialogs, each shown in an android.app.Dialog.
public abstract class BaseDialog {
    public boolean isShow;
    protected final AppCompatActivity context;
    protected final Dialog dialog;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnDismissListener(d -> isShow = false);
    }

    protected void showContent(View content) {
        dialog.setContentView(content);
        dialog.show();
        isShow = true;
    }

    public void doDismiss() {
        isShow = false;
        dialog.dismiss();
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    protected TextView text(String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }
}
