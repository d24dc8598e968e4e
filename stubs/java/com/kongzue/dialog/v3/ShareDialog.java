package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

// Stand-in for the Kongzue DialogV3 library (not served): a row of share targets (icon + text) at the bottom of the screen.
public class ShareDialog extends BaseDialog {

    private ShareDialog(AppCompatActivity context) {
        super(context);
    }

    public static ShareDialog show(AppCompatActivity context, List<Item> items, OnItemClickListener listener) {
        ShareDialog dialog = new ShareDialog(context);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, dialog.dp(16), 0, dialog.dp(16));
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            Item item = items.get(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.icon);
            cell.addView(icon, dialog.dp(48), dialog.dp(48));
            cell.addView(dialog.text(item.text, 13));
            cell.setOnClickListener(v -> {
                if (!listener.onClick(dialog, index, item)) dialog.doDismiss();
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.showContent(row);
        dialog.dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static class Item {
        private final Drawable icon;
        private final String text;

        public Item(Context context, int iconRes, String text) {
            this.icon = ContextCompat.getDrawable(context, iconRes);
            this.text = text;
        }
    }

    // Returning true keeps the dialog open.
    public interface OnItemClickListener {
        boolean onClick(ShareDialog dialog, int index, Item item);
    }
}
