package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

// Stand-in for the XPopup library (not served): the builder that hands its options to a popup.
public class XPopup {

    public static class Builder {
        private boolean hasShadowBg = true;
        private int offsetY;
        private boolean isCenterHorizontal;

        /**
         * The context is ignored in this stub, whereas XPopup's Builder keeps it; here the popup
         * is shown in the context it was constructed with.
         */
        public Builder(Context context) {
        }

        // Popups show without animation here.
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            this.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.hasShadowBg = hasShadowBg;
            popup.offsetY = offsetY;
            popup.isCenterHorizontal = isCenterHorizontal;
            return popup;
        }
    }
}
