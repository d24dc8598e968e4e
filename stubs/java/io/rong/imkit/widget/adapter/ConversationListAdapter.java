package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit (not served): rows with the conversation's title, last message and
 * unread count.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<UIConversation> mConversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void setConversations(List<UIConversation> conversations) {
        mConversations.clear();
        mConversations.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mConversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return mConversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        UIConversation conversation = getItem(position);
        String title = conversation.getUIConversationTitle();
        if (conversation.getUnReadMessageCount() > 0) {
            title += "（" + conversation.getUnReadMessageCount() + "条未读）";
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(conversation.getLastMessage());
        return view;
    }
}
