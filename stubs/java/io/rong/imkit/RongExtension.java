package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for RongCloud IMKit (not served): the input bar of a conversation; it is expanded while
 * its input box has the focus (the soft keyboard is up).
 */
public class RongExtension extends LinearLayout {

    private boolean mExpanded;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExtensionExpanded() {
        return mExpanded;
    }

    public void setExtensionExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
