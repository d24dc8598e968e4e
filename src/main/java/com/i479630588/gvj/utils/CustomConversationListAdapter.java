/*
 * Subclasses the RongCloud conversation list adapter, passing the context through and adding no
 * behaviour.
 */
package com.i479630588.gvj.utils;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 会话列表适配器
 */
public class CustomConversationListAdapter extends ConversationListAdapter {

    public CustomConversationListAdapter(Context mContext) {
        super(mContext);
    }
}
