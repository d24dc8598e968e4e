package com.kongzue.dialog.util;

// Stand-in for the Kongzue DialogV3 library (not served): global look settings; the stand-in dialogs look the same for every value.
public class DialogSettings {
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;

    public enum STYLE {STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI}

    public enum THEME {LIGHT, DARK}
}
