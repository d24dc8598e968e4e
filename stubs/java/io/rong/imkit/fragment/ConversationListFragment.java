package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit (not served): lists the conversations of the types named in the
 * host activity's rong://…/conversationlist?private=false&group=false data (all types without it).
 */
public class ConversationListFragment extends Fragment {

    private ConversationListAdapter mAdapter;
    private final Runnable mRefresh = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView listView = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        mAdapter = onResolveAdapter(getContext());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this::onItemClick);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addChangeListener(mRefresh);
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeChangeListener(mRefresh);
        super.onPause();
    }

    private void refresh() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        Uri uri = getActivity().getIntent().getData();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri == null || uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        mAdapter.setConversations(RongIM.getInstance().getConversationList(types));
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation conversation = mAdapter.getItem(position);
        RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
        if (listener != null && listener.onConversationClick(getActivity(), view, conversation)) {
            return;
        }
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                conversation.getConversationTargetId(), conversation.getUIConversationTitle());
    }

    /** Whether the host's data asks for the type to be gathered into one row. */
    public boolean getGatherState(Conversation.ConversationType type) {
        Uri uri = getActivity().getIntent().getData();
        return uri != null && "true".equals(uri.getQueryParameter(type.getName()));
    }
}
