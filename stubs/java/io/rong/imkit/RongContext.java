package io.rong.imkit;

/**
 * Stand-in for RongCloud IMKit (not served): holds the conversation list's click listener.
 */
public class RongContext {

    private static final RongContext sInstance = new RongContext();

    private RongIM.ConversationListBehaviorListener mConversationListBehaviorListener;

    public static RongContext getInstance() {
        return sInstance;
    }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() {
        return mConversationListBehaviorListener;
    }

    void setConversationListBehaviorListener(RongIM.ConversationListBehaviorListener listener) {
        mConversationListBehaviorListener = listener;
    }
}
