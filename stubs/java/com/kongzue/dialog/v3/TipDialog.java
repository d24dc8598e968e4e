package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

// Stand-in for the Kongzue DialogV3 library (not served): a dark card with a type mark and a text, closed after 1.5 s.
// Only one tip/wait dialog shows at a time: a new one replaces the current one, which static dismiss() closes.
public class TipDialog extends BaseDialog {
    private static TipDialog current;

    public enum TYPE {WARNING, SUCCESS, ERROR, OTHER}

    protected TipDialog(AppCompatActivity context) {
        super(context);
    }

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog dialog = new TipDialog(context);
        // The type is shown as a text character in this stub, whereas the library draws an icon
        // image; OTHER gets an empty mark here.
        String mark = type == TYPE.SUCCESS ? "✓" : type == TYPE.ERROR ? "✕" : type == TYPE.WARNING ? "!" : "";
        TextView markView = dialog.text(mark, 28);
        markView.setTextColor(Color.WHITE);
        dialog.showTip(markView, message);
        new Handler(Looper.getMainLooper()).postDelayed(dialog::doDismiss, 1500);
        return dialog;
    }

    public static void dismiss() {
        if (current != null) current.doDismiss();
        current = null;
    }

    protected void showTip(View top, String message) {
        dismiss();
        current = this;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(120));
        box.setPadding(dp(8), dp(16), dp(8), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(10));
        box.setBackground(background);
        box.addView(top);
        TextView text = text(message, 14);
        text.setTextColor(Color.WHITE);
        box.addView(text);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showContent(box);
    }
}
