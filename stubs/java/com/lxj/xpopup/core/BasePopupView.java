package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Stand-in for the XPopup library (not served): an overlay on the activity's content showing the subclass's layout
// (getImplLayoutId(), inflated on the first show(), then onCreate()), centred and moved down by offsetY px.
public abstract class BasePopupView extends FrameLayout {
    public boolean hasShadowBg = true;
    public int offsetY;
    public boolean isCenterHorizontal;
    private View content;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.CENTER;
        content.setTranslationY(offsetY);
    }

    public BasePopupView show() {
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(content);
            onCreate();
        }
        placeContent((LayoutParams) content.getLayoutParams());
        setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        // A shadow blocks the screen below; without it, touches outside the card pass through.
        setClickable(hasShadowBg);
        if (getParent() == null) {
            ViewGroup root = ((Activity) getContext()).findViewById(android.R.id.content);
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public void destroy() {
        dismiss();
        removeAllViews();
        content = null;
    }
}
