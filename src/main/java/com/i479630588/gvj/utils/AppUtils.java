/*
 * Keeps the login session, launch and agreement flags and search history in one SharedPreferences
 * store named "BuildingMaterials" through SPUtils. It also has small helpers for phone checks,
 * TextView text and placeholder lists. setLogin writes or clears the user fields as one group, and
 * the getters read those same keys back. isLogin and isAutoLogin read the flag and token, and when
 * either is missing they wipe the stored user, so a stale flag does not outlive a check.
 */
package com.i479630588.gvj.utils;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.i479630588.gvj.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * The flag is written first, then every user field is either stored or removed. Passing true
     * with a null user still marks the user as logged in but removes the token, so the next
     * isLogin call resets the flag to false.
     */
    public static void setLogin(boolean is_login, UserInfoBean user) {
        SPUtils sp = SPUtils.getInstance("BuildingMaterials");
        sp.put("isLogin", is_login);
        if (user != null && is_login) {
            sp.put("token", user.getToken());
            sp.put("user_id", user.getUser_id());
            sp.put("user_mobile", user.getMobile());
            sp.put("user_name", user.getUsername());
            sp.put("user_avatar", user.getAvatar());
        }else{
            sp.remove("token");
            sp.remove("user_id");
            sp.remove("user_mobile");
            sp.remove("user_name");
            sp.remove("user_avatar");
        }
    }

    public static SPUtils getSP() {
        return SPUtils.getInstance("BuildingMaterials");
    }

    /**
     * 是否第一次启动
     */
    public static boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch until setFirstLaunch(false) is called.
        return getSP().getBoolean("first_launch", true);
    }

    /**
     * 设置是否第一次启动
     */
    public static void setFirstLaunch(boolean hasFirst) {
        getSP().put("first_launch", hasFirst);
    }

    /**
     * 同意了弹窗协议
     */
    public static boolean hasAcceptAgreement() {
        return getSP().getBoolean("accept_agreement", false);
    }

    /**
     * 设置已同意弹窗协议
     */
    public static void setHasAcceptAgreement() {
        getSP().put("accept_agreement", true);
    }

    /**
     * 用户是否已登录
     */
    public static boolean isLogin() {
        // The check needs both the flag and a non-empty token; otherwise setLogin(false, null)
        // clears the flag and all user keys as a side effect.
        if (getSP().getBoolean("isLogin") && !StringUtils.isEmpty(getToken())) {
            return true;
        }
        setLogin(false, null);
        return false;
    }

    /**
     * 是否自动登录
     */
    public static boolean isAutoLogin() {
        // Same check and same clearing side effect as isLogin.
        if (getSP().getBoolean("isLogin") && !StringUtils.isEmpty(getToken())) {
            return true;
        }
        setLogin(false, null);
        return false;
    }

    public static void setToken(String token) {
        getSP().put("token", token);
    }

    public static String getToken() {
        return getSP().getString("token");
    }

    public static void setUid(int uid) {
        getSP().put("user_id", uid);
    }

    public static int getUid() {
        return getSP().getInt("user_id");
    }

    public static String getUMobile() {
        String mobile = getSP().getString("user_mobile");
        // Only 11-character values are masked; any other length or a missing value gives "". For
        // example, "13812345678" becomes "138****5678", keeping the first three and the last four
        // characters.
        if (mobile == null || mobile.length() != 11) {
            return "";
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String getUName() {
        return getSP().getString("user_name");
    }

    public static String getUAvatar() {
        return getSP().getString("user_avatar");
    }

    public static String getSearchHistory() {
        return getSP().getString("search_history");
    }

    public static void setSearchHistory(String history) {
        getSP().put("search_history", history);
    }

    /**
     * 判断手机号是否正确
     */
    public static boolean isPhone(String mobile) {
        // The pattern needs a three-digit prefix from the listed ranges, such as 138 or 166,
        // followed by exactly eight digits; matches() requires the whole string to fit.
        String regex = "^((13[0-9])|(14[5-9])|(15([0-3]|[5-9]))|(16[6-7])|(17[1-8])|(18[0-9])|(19[1|3])|(19[5|6])|(19[8|9]))\\d{8}$";
        return Pattern.compile(regex).matcher(mobile).matches();
    }

    /**
     * 取TEXTVIEW文本
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 生成指定大小的空list
     */
    public static List<Object> generateList(int listSize) {
        List<Object> list = new ArrayList<>();
        // Each entry is a new Object; a size of zero or less gives an empty list.
        for (int i = 0; i < listSize; i++) {
            list.add(new Object());
        }
        return list;
    }
}
