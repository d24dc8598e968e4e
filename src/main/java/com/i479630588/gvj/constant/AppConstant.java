/*
 * Holds compile-time constants shared across the app: app ids for the WeChat, QQ and RongCloud
 * SDKs, string keys named after launch, agreement, login, user and search-history values, and two
 * integer action codes for returning to the home page or switching to the mine page.
 */
package com.i479630588.gvj.constant;

/**
 * 常量类
 */
public class AppConstant {

    /**
     * 微信开发平台申请APP_ID
     */
    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    /**
     * QQ开发平台申请APP_ID
     */
    public static final String QQ_APPID = "YOUR_QQ_APPID";

    /**
     * A fixed literal, unlike the ids around it; as a static final String it is inlined wherever
     * AppConstant.APP_KEY is read.
     */
    public static final String APP_KEY = "BuildingMaterials";

    /**
     * 融云appKey
     */
    public static final String RONG_CLOUD_APPKEY = "YOUR_RONG_CLOUD_APPKEY";

    /**
     * 第一次启动APP
     */
    public static final String FIRST_LAUNCH = "first_launch";

    /**
     * 是否同意协议
     */
    public static final String ACCEPT_AGREEMENT = "accept_agreement";

    /**
     * 是否已登录
     */
    public static final String IS_LOGIN = "isLogin";

    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";

    /**
     * token
     */
    public static final String TOKEN = "token";

    /**
     * 用户手机号
     */
    public static final String USER_MOBILE = "user_mobile";

    /**
     * 用户名
     */
    public static final String USER_NAME = "user_name";

    /**
     * 头像
     */
    public static final String USER_AVATAR = "user_avatar";

    /**
     * 搜索历史
     */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * 返回首页
     */
    public static final int GO_TO_HOME_ACTION = 1000;

    /**
     * 切换到我的页面
     */
    public static final int GO_TO_MINE_ACTION = 1001;

}
