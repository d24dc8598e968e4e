package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.Arrays;
import java.util.List;

// Stand-in for the Kongzue DialogV3 library (not served): a list of entries plus 取消 at the bottom of the screen.
public class BottomMenu extends BaseDialog {
    private List<String> menuTextList;
    private OnMenuItemClickListener listener;

    private BottomMenu(AppCompatActivity context) {
        super(context);
    }

    public static BottomMenu build(AppCompatActivity context) {
        return new BottomMenu(context);
    }

    public static BottomMenu show(AppCompatActivity context, String[] menuTexts, OnMenuItemClickListener listener) {
        return build(context).setMenuTextList(Arrays.asList(menuTexts)).setOnMenuItemClickListener(listener).show();
    }

    // Every style looks the same here.
    public BottomMenu setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public BottomMenu setMenuTextList(List<String> menuTextList) {
        this.menuTextList = menuTextList;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomMenu show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuTextList.size(); i++) {
            int index = i;
            TextView item = text(menuTextList.get(i), 16);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                listener.onClick(menuTextList.get(index), index);
                doDismiss();
            });
            box.addView(item);
        }
        // The cancel row's text is fixed to 取消 in this stub, whereas the library lets callers set
        // it.
        TextView cancel = text("取消", 16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> doDismiss());
        box.addView(cancel);
        showContent(box);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }
}
