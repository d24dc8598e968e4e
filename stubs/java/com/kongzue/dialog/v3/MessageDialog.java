package com.kongzue.dialog.v3;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

// Stand-in for the Kongzue DialogV3 library (not served): title, message, cancel and OK buttons.
public class MessageDialog extends BaseDialog {
    protected final LinearLayout box;
    private OnDialogButtonClickListener okListener;

    protected MessageDialog(AppCompatActivity context, String title, String message) {
        super(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(8), dp(8), dp(8), 0);
        TextView titleView = text(title, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        box.addView(text(message, 15));
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog dialog = new MessageDialog(context, title, message);
        dialog.showWithButtons(okButton, cancelButton);
        return dialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    protected void showWithButtons(String okButton, String cancelButton) {
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // A null or empty cancelButton still produces a tappable cancel view here, just without
        // text, whereas the library hides that button.
        TextView cancel = text(cancelButton, 16);
        cancel.setOnClickListener(v -> doDismiss());
        TextView ok = text(okButton, 16);
        ok.setTextColor(0xFF007AFF);
        ok.setOnClickListener(v -> {
            if (!onOk(v)) doDismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        box.addView(buttons);
        showContent(box);
    }

    // True keeps the dialog open.
    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v);
    }
}
