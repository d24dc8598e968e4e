package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

// Stand-in for the XPopup library (not served): a popup placed offsetY px below the top, centred when isCenterHorizontal.
public abstract class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP | (isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.topMargin = offsetY;
    }
}
