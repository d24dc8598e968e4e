package com.lxj.xpopup.enums;

// Stand-in for the XPopup library (not served): popup animations (the stand-in shows popups without animation).
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
