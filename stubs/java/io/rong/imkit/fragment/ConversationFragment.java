package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit (not served): the messages of the conversation named by the host
 * activity's data (rong://…/conversation/<private|group>?targetId=..) and an input bar to send one.
 * Voice messages are not recorded.
 */
public class ConversationFragment extends Fragment {

    private RongExtension mRongExtension;
    private ListView mListView;
    private ArrayAdapter<String> mAdapter;
    private Conversation.ConversationType mType;
    private String mTargetId;
    private final Runnable mRefresh = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        Uri uri = getActivity().getIntent().getData();
        mType = Conversation.ConversationType.fromName(uri.getLastPathSegment());
        mTargetId = uri.getQueryParameter("targetId");
        mListView = view.findViewById(R.id.rc_list);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        mListView.setAdapter(mAdapter);
        mRongExtension = view.findViewById(R.id.rc_extension);
        EditText editText = view.findViewById(R.id.rc_edit_text);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            mRongExtension.setExtensionExpanded(hasFocus);
            if (hasFocus) {
                onExtensionExpanded(0);
            }
        });
        view.findViewById(R.id.rc_send).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (!text.isEmpty()) {
                RongIM.getInstance().sendMessage(mType, mTargetId, text);
                editText.setText("");
            }
        });
        return view;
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

    /** Shows the stored messages; what arrives while the chat is open counts as read. */
    private void refresh() {
        RongIM.getInstance().clearMessagesUnreadStatus(mType, mTargetId);
        mAdapter.clear();
        mAdapter.addAll(RongIM.getInstance().getMessages(mType, mTargetId));
    }

    /** Touch on the voice input toggle; this stand-in records no voice messages. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    /** The input bar was expanded (keyboard height in px, 0 when unknown): keeps the last message in view. */
    public void onExtensionExpanded(int keyboardHeight) {
        mListView.setSelection(mAdapter.getCount() - 1);
    }
}
