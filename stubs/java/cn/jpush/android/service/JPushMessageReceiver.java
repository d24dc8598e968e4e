package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush SDK (not served): turns broadcasts into callbacks. Each action carries
 * the string extras "title", "message" and "extra".
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /**
     * Only these three actions reach a callback here. The SDK's receiver also reports
     * registration, connection, and tag or alias results, and none of those arrive in this stub.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.title = intent.getStringExtra("title");
            message.message = intent.getStringExtra("message");
            message.extra = intent.getStringExtra("extra");
            onMessage(context, message);
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action) || ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("title");
            message.notificationContent = intent.getStringExtra("message");
            message.notificationExtras = intent.getStringExtra("extra");
            if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
