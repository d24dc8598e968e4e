package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served): a notification that arrived or was opened.
 */
public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title='" + notificationTitle + "', content='" + notificationContent
                + "', extras='" + notificationExtras + "'}";
    }
}
