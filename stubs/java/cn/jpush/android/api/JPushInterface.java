package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (not served): records debug mode and initialisation; messages arrive
 * as broadcasts to JPushMessageReceiver.
 */
public class JPushInterface {

    private static boolean sDebugMode;
    private static Context sContext;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static boolean isInited() {
        return sContext != null;
    }
}
