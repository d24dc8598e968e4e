/*
 * Extends the RongIM conversation screen so it can open with text already typed. newInstance
 * stores the text in the fragment's arguments, and onCreateView puts it into the input field that
 * the base view inflates.
 */
package com.i479630588.gvj.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.i479630588.gvj.R;

import io.rong.imkit.fragment.ConversationFragment;

public class SingleChatFragment extends ConversationFragment {

    public static SingleChatFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString("content", content);
        SingleChatFragment fragment = new SingleChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EditText editText = view.findViewById(R.id.rc_edit_text);
        // Arguments are set only by newInstance; an empty or null text leaves the input untouched.
        String textStr = getArguments().getString("content");
        if (!TextUtils.isEmpty(textStr)) {
            editText.setText(textStr);
        }
        return view;
    }
}
