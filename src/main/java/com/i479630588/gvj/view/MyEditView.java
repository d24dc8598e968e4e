package com.i479630588.gvj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A clickable read-only row: the value text followed by an arrow. Editing happens elsewhere
 * (e.g. an input dialog opened on click), so the row has no EditText to swallow clicks.
 */
public class MyEditView extends LinearLayout {

    private final TextView tvValue;

    public MyEditView(Context context) {
        this(context, null);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        tvValue = new TextView(context);
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvArrow = new TextView(context);
        tvArrow.setText("›");
        addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        tvValue.setText(text);
    }

    public String getText() {
        return tvValue.getText().toString();
    }
}
