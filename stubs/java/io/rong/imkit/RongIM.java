package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for RongCloud IMKit (not served): keeps conversations, messages and unread counts in
 * memory, and opens the chat screens through rong:// intents. Call it on the main thread (the
 * info caches may be refreshed from any thread).
 */
public class RongIM {

    private static final RongIM sInstance = new RongIM();

    private static Context sContext;
    private static String sAppKey;
    private static String sUserId;
    private static UserInfoProvider sUserInfoProvider;
    private static GroupInfoProvider sGroupInfoProvider;
    private static boolean sCacheUserInfo;
    private static boolean sCacheGroupInfo;

    private final Map<String, UserInfo> mUserCache = new ConcurrentHashMap<>();
    private final Map<String, Group> mGroupCache = new ConcurrentHashMap<>();
    /** Key "type:targetId", in order of the last message. */
    private final Map<String, List<String>> mMessages = new LinkedHashMap<>();
    private final Map<String, Integer> mUnread = new LinkedHashMap<>();
    private final Map<UnReadMessageObserver, Conversation.ConversationType[]> mUnreadObservers = new LinkedHashMap<>();
    private final List<Runnable> mChangeListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appKey) {
        // Only the application context and the app key are kept here, whereas IMKit's init sets up
        // the SDK itself for that app key.
        sContext = context.getApplicationContext();
        sAppKey = appKey;
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /** A non-empty token signs in as the user named by the token itself. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        sUserId = token;
        // Both callbacks run here, on the caller's thread, before connect returns, with no server
        // round trip; IMKit instead connects to its server and reports the result asynchronously.
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(sUserId);
    }

    /** The signed-in user, or null when not connected. */
    public static String getCurrentUserId() {
        return sUserId;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        sGroupInfoProvider = provider;
        sCacheGroupInfo = isCacheGroupInfo;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongContext.getInstance().setConversationListBehaviorListener(listener);
    }

    /** Signs out; the unread observers are dropped with the connection. */
    public void disconnect() {
        sUserId = null;
        mUnreadObservers.clear();
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle bundle) {
        Uri uri = base(context).appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /** The map names the listed types (getName()) and whether each is gathered into one row. */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = base(context).appendPath("conversationlist");
        for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        start(context, new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Uri uri = base(context).appendPath("subconversationlist").appendQueryParameter("type", type.getName()).build();
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static Uri.Builder base(Context context) {
        return new Uri.Builder().scheme("rong").authority(context.getPackageName());
    }

    private static void start(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Calls the observer now and whenever the unread count of the given types changes. */
    public void addUnReadMessageCountChangedObserver(UnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        mUnreadObservers.put(observer, types);
        observer.onCountChanged(getUnreadCount(types));
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation.ConversationType type : types) {
            for (Map.Entry<String, Integer> entry : mUnread.entrySet()) {
                if (entry.getKey().startsWith(type.getName() + ":")) {
                    count += entry.getValue();
                }
            }
        }
        return count;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserCache.put(userInfo.getUserId(), userInfo);
        notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        mGroupCache.put(group.getId(), group);
        notifyChanged();
    }

    /** Name of a user or group: the cache, then the provider, then the id itself. */
    public String getTitle(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = mGroupCache.get(targetId);
            if (group == null && sGroupInfoProvider != null) {
                group = sGroupInfoProvider.getGroupInfo(targetId);
                if (group != null && sCacheGroupInfo) {
                    mGroupCache.put(targetId, group);
                }
            }
            return group != null && group.getName() != null ? group.getName() : targetId;
        }
        UserInfo user = mUserCache.get(targetId);
        if (user == null && sUserInfoProvider != null) {
            user = sUserInfoProvider.getUserInfo(targetId);
            if (user != null && sCacheUserInfo) {
                mUserCache.put(targetId, user);
            }
        }
        return user != null && user.getName() != null ? user.getName() : targetId;
    }

    public List<String> getMessages(Conversation.ConversationType type, String targetId) {
        List<String> messages = mMessages.get(key(type, targetId));
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** A message the signed-in user sends. */
    public void sendMessage(Conversation.ConversationType type, String targetId, String text) {
        // Nothing is sent over the network: the text is only appended to this in-memory history
        // with the "我：" prefix, whereas IMKit delivers the message through its server.
        append(type, targetId, "我：" + text);
        notifyChanged();
    }

    /** A message that arrives from senderId (the start and tests deliver them): counts as unread. */
    public void receiveMessage(Conversation.ConversationType type, String targetId, String senderId, String text) {
        append(type, targetId, getTitle(Conversation.ConversationType.PRIVATE, senderId) + "：" + text);
        String key = key(type, targetId);
        mUnread.put(key, mUnread.containsKey(key) ? mUnread.get(key) + 1 : 1);
        notifyUnread();
        notifyChanged();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (mUnread.remove(key(type, targetId)) != null) {
            notifyUnread();
            notifyChanged();
        }
    }

    /** Conversations of the given types, the latest first. */
    public List<UIConversation> getConversationList(List<Conversation.ConversationType> types) {
        List<UIConversation> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : mMessages.entrySet()) {
            String[] parts = entry.getKey().split(":", 2);
            Conversation.ConversationType type = Conversation.ConversationType.fromName(parts[0]);
            if (types.contains(type)) {
                List<String> messages = entry.getValue();
                Integer unread = mUnread.get(entry.getKey());
                list.add(0, new UIConversation(type, parts[1], getTitle(type, parts[1]),
                        messages.get(messages.size() - 1), unread == null ? 0 : unread));
            }
        }
        return list;
    }

    /** Runs listener on the main thread after any change of messages, unread counts or names. */
    public void addChangeListener(Runnable listener) {
        mChangeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        mChangeListeners.remove(listener);
    }

    private void append(Conversation.ConversationType type, String targetId, String line) {
        String key = key(type, targetId);
        List<String> messages = mMessages.remove(key);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(line);
        mMessages.put(key, messages);
    }

    private void notifyUnread() {
        for (Map.Entry<UnReadMessageObserver, Conversation.ConversationType[]> entry
                : new ArrayList<>(mUnreadObservers.entrySet())) {
            entry.getKey().onCountChanged(getUnreadCount(entry.getValue()));
        }
    }

    private void notifyChanged() {
        Runnable notify = () -> {
            for (Runnable listener : new ArrayList<>(mChangeListeners)) {
                listener.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mMainHandler.post(notify);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface UnReadMessageObserver {
        void onCountChanged(int count);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}
