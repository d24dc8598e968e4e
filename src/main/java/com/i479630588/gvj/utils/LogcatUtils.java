/*
 * Logging helpers whose two-argument d drops every message, so calls print nothing.
 */
package com.i479630588.gvj.utils;

/**
 * Logcat输出工具类，当前不输出任何内容
 * 
 */
public class LogcatUtils {

    private static final int LOG_MAXLENGTH = 2000;

    public static void d(String msg) {
        d("debug", msg);
    }

    public static void d(String tag, String msg) {}
}
