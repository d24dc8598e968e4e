/*
 * Application class that sets process-wide defaults and starts libraries. A static block installs
 * the refresh header, footer and initializer that every SmartRefreshLayout uses, so they are in
 * place before any layout is inflated. onCreate keeps the instance for get(), then sets up
 * networking, dialog style, utilities and the rich-text cache. The push, APICloud and RongIM SDKs
 * start only after the user agreement has been accepted. initSDKs is public, so other code can
 * start them after acceptance.
 */
package com.i479630588.gvj.base;

import android.graphics.Color;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.utils.AppUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.uzmap.pkg.openapi.APICloud;
import com.zzhoujay.richtext.RichText;

import io.rong.imkit.RongIM;

public class MyApplication extends MultiDexApplication {

    private static MyApplication myApplication;

    static {
//设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Over-scroll drag and bounce are switched on for each layout that gets this default
            // header.
            layout.setEnableOverScrollDrag(true).setEnableOverScrollBounce(true);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(SpinnerStyle.Translate);
            header.setPrimaryColors(Color.parseColor("#FFF8F8F8"), Color.parseColor("#FF666666"));
            return header;
        });
//设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            footer.setAccentColorId(R.color.c_666666);
            return footer;
        });
//设置全局的内容Header初始化
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.getLayout().setTag("close egg"));
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication get() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that get() works for code run by the steps below.
        myApplication = this;
        NetWorkManager.getInstance().init();
        initDialogStyle();
        initBlankjUtil();
        RichText.initCacheDir(this);
        // While the agreement is not accepted, the SDKs are left uninitialised here.
        if (AppUtils.hasAcceptAgreement()) {
            initSDKs();
        }
    }

    public void initSDKs() {
        /**关闭debug模式**/
        JPushInterface.setDebugMode(false);
        /**SDK初始化**/
        JPushInterface.init(this);
        // 初始化APICloud
        APICloud.initialize(this);

        RongIM.init(this, "YOUR_RONG_APP_KEY");
    }

    //初始化AlertDialog风格
    private void initDialogStyle() {
        //默认主题风格，全局设置一次即可（可在APP中任意位置调用不同的风格呈现不同UI）
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        //默认弹窗主题，全局设置一次即可（可在APP中任意位置调用不同的风格呈现不同UI）
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    // 初始化BlankUtil
    private void initBlankjUtil() {
        //初始化
        Utils.init(this);
        //日志配置
        LogUtils.getConfig().setLogSwitch(false);
    }
}
