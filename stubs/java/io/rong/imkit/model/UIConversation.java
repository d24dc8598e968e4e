package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit (not served): one row of the conversation list.
 */
public class UIConversation {

    private final Conversation.ConversationType mType;
    private final String mTargetId;
    private final String mTitle;
    private final String mLastMessage;
    private int mUnReadMessageCount;

    public UIConversation(Conversation.ConversationType type, String targetId, String title, String lastMessage,
                          int unReadMessageCount) {
        mType = type;
        mTargetId = targetId;
        mTitle = title;
        mLastMessage = lastMessage;
        mUnReadMessageCount = unReadMessageCount;
    }

    public Conversation.ConversationType getConversationType() {
        return mType;
    }

    public String getConversationTargetId() {
        return mTargetId;
    }

    public String getUIConversationTitle() {
        return mTitle;
    }

    public String getLastMessage() {
        return mLastMessage;
    }

    public int getUnReadMessageCount() {
        return mUnReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        mUnReadMessageCount = count;
    }
}
