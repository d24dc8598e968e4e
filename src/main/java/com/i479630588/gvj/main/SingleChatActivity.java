/*
 * Shows a RongIM chat opened from a conversation URI, handling both group and private chats under
 * one custom header. For a group, it titles the header from the URI and adds the conversation
 * fragment at once. It also refreshes the group name on each resume and finishes when
 * GroupDetailActivity broadcasts QUIT_GROUP. For a private chat, it loads the other user's
 * details. When a chanceID extra is present, it waits for the presenter's setInitChat to add a
 * prefilled chat fragment instead. Header clicks lead to group details, the user's homepage or a
 * report dialog.
 */
package com.i479630588.gvj.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.UserInfoBean;
import com.i479630588.gvj.main.persenter.SingleChatContract;
import com.i479630588.gvj.main.persenter.SingleChatModel;
import com.i479630588.gvj.main.persenter.SingleChatPresenter;
import com.i479630588.gvj.utils.CustomConversationFragment;
import com.kongzue.dialog.v3.TipDialog;

import java.util.List;

public class SingleChatActivity extends BaseActivity<SingleChatContract.Presenter> implements SingleChatContract.View {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivMore)
    View ivMore;
    @BindView(R.id.tvReport)
    View tvReport;

    /**
     * Read from the URI's targetId query parameter in both branches.
     */
    private String mTargetId;

    /**
     * Closes a group chat when the user leaves the group; removed again in onDestroy.
     */
    private UiMessageUtils.UiMessageCallback quitGroupListener;

    /**
     * Set in onCreate from the URI; onResume uses it so that only group chats are refreshed.
     */
    private boolean isGroup = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_single_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own header, so the base toolbar is hidden.
        hideBaseToolBar();
        Intent intent = getIntent();
        // The activity expects a data URI; onCreate dereferences it directly.
        Uri uri = intent.getData();
        // The conversation type is the URI's last path segment (rong://…/conversation/group).
        if ("group".equals(uri.getLastPathSegment())) {
            isGroup = true;
            tvDesc.setVisibility(View.GONE);
            tvUserName.setText(uri.getQueryParameter("title"));

            // Group chats always add the conversation fragment right away.
            FragmentUtils.add(getSupportFragmentManager(), new CustomConversationFragment(), R.id.flContainer);
            ivMore.setVisibility(View.VISIBLE);
            mTargetId = uri.getQueryParameter("targetId");
            // The listener is kept in a field so onDestroy can remove the same instance.
            UiMessageUtils.getInstance().addListener(GroupDetailActivity.QUIT_GROUP, quitGroupListener = new UiMessageUtils.UiMessageCallback() {
                @Override
                public void handleMessage(UiMessageUtils.UiMessage uiMessage) {
                    finish();
                }
            });
        } else {
            isGroup = false;
            mTargetId = uri.getQueryParameter("targetId");
            mPresenter.getUserInformation(mTargetId);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String chanceID = bundle.getString("chanceID");
                // With a chanceID, no fragment is added here: getInitChat's reply reaches
                // setInitChat, which adds one with the fetched text.
                if (!TextUtils.isEmpty(chanceID)) {
                    mPresenter.getInitChat(chanceID);
                } else {
                    // No chanceID, or no extras at all, falls back to the plain conversation
                    // fragment.
                    FragmentUtils.add(getSupportFragmentManager(), new CustomConversationFragment(), R.id.flContainer);
                }
            } else {
                FragmentUtils.add(getSupportFragmentManager(), new CustomConversationFragment(), R.id.flContainer);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGroup) {
            // Refreshing on resume picks up a rename made in GroupDetailActivity.
            mPresenter.getGroupDetail(mTargetId);
        }
    }

    @Override
    protected SingleChatContract.Presenter createPresenter() {
        return new SingleChatPresenter(this, new SingleChatModel());
    }

    @Override
    public void setUserInformation(UserInfoBean userInfoBean) {
        tvUserName.setText(userInfoBean.getNickname());
        // The header subtitle is the company and the office separated by two spaces, e.g. "X  Y".
        tvDesc.setText(String.format("%s  %s", userInfoBean.getCompany(), userInfoBean.getOffice()));
    }

    @Override
    public void setInitChat(String content) {
        // Adds the chat fragment with the fetched text preset in its input box.
        SingleChatFragment fragment = SingleChatFragment.newInstance(content);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.flContainer);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.ivMore, R.id.tvDesc, R.id.tvUserName, R.id.tvReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMore:
                GroupDetailActivity.start(this, mTargetId);
                break;
            case R.id.tvDesc:
            case R.id.tvUserName:
                // mTargetId is a user only in a private chat; in a group chat it is the group's id.
                if (!isGroup) {
                    HomePageActivity.start(this, mTargetId);
                }
                break;
            case R.id.tvReport:
                // Confirming shows a loading state and posts a success tip 3000 ms later on
                // tvReport's handler.
                new AlertDialog.Builder(SingleChatActivity.this).setMessage("确定要举报此人吗？").setTitle("请确认").setPositiveButton("确定", (dialog, which) -> {
                    showLoading("加载中");
                    tvReport.postDelayed(() -> {
                        TipDialog.show(SingleChatActivity.this, "举报成功", TipDialog.TYPE.SUCCESS);
                    }, 3000);
                }).setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the quit listener so the broadcast no longer reaches a destroyed activity.
        UiMessageUtils.getInstance().removeListener(GroupDetailActivity.QUIT_GROUP, quitGroupListener);
        super.onDestroy();
    }

    @Override
    public void setGroupDetail(GroupInfoResponse detail) {
        // A group name containing 解散 (dissolved) hides the group-details button; a null name skips
        // the check.
        if (detail.getChatName() != null && detail.getChatName().contains("解散")) {
            ivMore.setVisibility(View.GONE);
        }
        tvUserName.setText(detail.getChatName());
    }

    @Override
    public void setNotJoinFriendList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage) {

    }

    @Override
    public void setAllFriendsList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage) {

    }

    @Override
    public void setGroupInfo(GroupInfoResponse groupInfoResponse) {

    }

    @Override
    public void addPeopleToGroupSuccess() {

    }

    @Override
    public void deletePeopleFromGroupSuccess() {

    }

    @Override
    public void modifyGroupNameSuccess() {

    }

    @Override
    public void quitGroupSuccess() {

    }

    @Override
    public void createGroupSuccess(String id) {

    }
}
