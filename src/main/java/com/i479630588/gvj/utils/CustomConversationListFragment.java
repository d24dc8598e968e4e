/*
 * Replaces the RongCloud conversation list's click handling. Gathered conversation types open a
 * sub-list, an app-level behaviour listener may consume the click, and group chats are checked
 * against the server before they open. onResolveAdapter creates one CustomConversationListAdapter
 * and keeps it in mAdapter, and onItemClick reads rows from it, so the base fragment must resolve
 * the adapter before any click. goChat zeros the unread count and opens the chat on the top
 * activity.
 */
package com.i479630588.gvj.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.CheckUserInGroupBean;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class CustomConversationListFragment extends ConversationListFragment {

    private CustomConversationListAdapter mAdapter;

    @Override
    public ConversationListAdapter onResolveAdapter(Context mContext) {
        // The adapter is created once, on the first call, and reused afterwards, so the context
        // from that first call is the one kept.
        if (mAdapter == null) {
            mAdapter = new CustomConversationListAdapter(mContext);
        }
        return mAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        final UIConversation uiConversation = mAdapter.getItem(position);
        final Conversation.ConversationType conversationType = uiConversation.getConversationType();
        // For a type shown gathered as one row, the click opens the sub-list for that type instead
        // of a single chat.
        if (getGatherState(conversationType)) {
            RongIM.getInstance().startSubConversationList(getActivity(), conversationType);
        } else {
            if (RongContext.getInstance().getConversationListBehaviorListener() != null) {
                // A listener that returns true has handled the click, so nothing else runs.
                boolean isDealt = RongContext.getInstance().getConversationListBehaviorListener().onConversationClick(getActivity(), view, uiConversation);

                if (isDealt) {
                    return;
                }
            }
            // Only group chats go through the membership request; every other type opens directly.
            if (conversationType == Conversation.ConversationType.GROUP) {
                // 验证自己是否还在群组中
                NetWorkManager.getRequest().checkUserInGroup(uiConversation.getConversationTargetId())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Observer<ApiResponse<CheckUserInGroupBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The wait dialog is shown on subscribe and dismissed in both
                                // onNext and onError, so it does not stay up after the request
                                // ends.
                                WaitDialog.show((AppCompatActivity) ActivityUtils.getTopActivity(), "加载中");
                            }

                            @Override
                            public void onNext(ApiResponse<CheckUserInGroupBean> response) {
                                WaitDialog.dismiss();
                                if (response.isSuccess()) {
                                    goChat(uiConversation, conversationType);
                                } else {
                                    // On failure, the toast text comes from the hint in the
                                    // response data.
                                    ToastUtils.showShort(response.getData().getHint());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                WaitDialog.dismiss();
                                ToastUtils.showShort(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                goChat(uiConversation, conversationType);
            }
        }
    }

    // 去聊天页
    private void goChat(UIConversation uiConversation, Conversation.ConversationType conversationType) {
        // The row's unread count is cleared on the list item before the chat screen opens.
        uiConversation.setUnReadMessageCount(0);
        RongIM.getInstance().startConversation(ActivityUtils.getTopActivity(), conversationType, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
    }
}
