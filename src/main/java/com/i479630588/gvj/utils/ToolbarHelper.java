/*
 * Builds toolbar decorations in code: a centered single-line title and a right-aligned view, each
 * added as a new child of the given Toolbar.
 */
package com.i479630588.gvj.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Adds a centered title or a right-hand view to a Toolbar.
 */
public class ToolbarHelper {

    /**
     * Each call appends another TextView instead of replacing one, so setting a title twice leaves
     * two overlapping views.
     */
    public static void addMiddleTitle(Context context, String title, int textColor, Toolbar toolbar) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setSingleLine(true);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        toolbar.addView(textView, params);
    }

    public static void addViewToRight(View view, Toolbar toolbar) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        // The 15 dp margin is converted to pixels for the current screen density, for example 45
        // px at 3x.
        params.rightMargin = SizeUtils.dp2px(15);
        toolbar.addView(view, params);
    }
}
