/*
 * Shows the RongIM conversation list by adding CustomConversationListFragment straight into
 * android.R.id.content, so the activity needs no layout file of its own.
 */
package com.i479630588.gvj.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.i479630588.gvj.utils.CustomConversationListFragment;

/**
 * Hosts the conversation list that RongIM.startConversationList opens (rong://…/conversationlist).
 */
public class ConversationListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the fragment manager is ready before the fragment is added.
        super.onCreate(savedInstanceState);
        FragmentUtils.add(getSupportFragmentManager(), new CustomConversationListFragment(), android.R.id.content);
    }
}
