/*
 * Declares a JPush common service that adds nothing beyond JCommonService.
 */
package com.i479630588.gvj.jpush;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
