/*
 * Lets the user either invite friends who are not yet in a group or remove current group members,
 * chosen by the isAddOrDelete extra that the static start method puts in the launch intent. That
 * flag decides the title, the button label, which adapter getAdapter builds, which presenter call
 * getData makes and which presenter action the toolbar button sends. Invite mode loads friends
 * page by page through setNotJoinFriendList, while remove mode loads the whole member list at once
 * through setGroupInfo. Both lists go to the base class's setData, and a successful add or delete
 * closes the screen.
 */
package com.i479630588.gvj.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.UserInfoBean;
import com.i479630588.gvj.home.adapter.GroupMemberManageAdapter;
import com.i479630588.gvj.home.adapter.GroupMemberManageNewFriendAdapter;
import com.i479630588.gvj.main.persenter.SingleChatContract;
import com.i479630588.gvj.main.persenter.SingleChatModel;
import com.i479630588.gvj.main.persenter.SingleChatPresenter;
import com.i479630588.gvj.utils.ToolbarHelper;

import java.util.List;

public class GroupMemberManageActivity extends BaseListActivity<SingleChatContract.Presenter> implements SingleChatContract.View {
    /**
     * True selects invite mode, false selects remove mode; it defaults to false when the extra is
     * absent, so a bare launch opens the removal screen.
     */
    private boolean isAddOrDelete;
    private String gId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so the mode and group id are already set if
        // the base class's setup calls getAdapter or getData.
        isAddOrDelete = getIntent().getBooleanExtra("isAddOrDelete", false);
        gId = getIntent().getStringExtra("gId");
        super.onCreate(savedInstanceState);

        setActivityTitle(isAddOrDelete ? "邀请好友" : "移除群成员");

        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);

        disableRecyclerViewItemAnimation(mRecyclerView);

        addToolbarRightButton();
    }

    /**
     * Zeroing every duration and turning off change animations makes list updates redraw at once
     * instead of sliding or cross-fading. The cast assumes the RecyclerView still uses a
     * SimpleItemAnimator; any other animator would throw ClassCastException here.
     */
    private void disableRecyclerViewItemAnimation(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void addToolbarRightButton() {
        TextView toolbarAction = new TextView(this);
        toolbarAction.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbarAction.setBackgroundResource(R.drawable.solid_1367f6_radius_15);
        toolbarAction.setPadding(ConvertUtils.dp2px(13), ConvertUtils.dp2px(5), ConvertUtils.dp2px(13), ConvertUtils.dp2px(5));
        toolbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each adapter reports the chosen users as one string, and that string goes to the
                // presenter unchanged. The cast must match the adapter type getAdapter built for
                // the same isAddOrDelete value, or it throws ClassCastException.
                String selected;
                if (isAddOrDelete) {
                    selected = ((GroupMemberManageNewFriendAdapter) mAdapter).getSelected();
                } else {
                    selected = ((GroupMemberManageAdapter) mAdapter).getSelected();
                }
                // An empty or null selection shows a toast and stops, so the presenter is never
                // called with nothing to add or remove.
                if (TextUtils.isEmpty(selected)) {
                    ToastUtils.showShort("请选择至少一个有效用户");
                    return;
                }
                if (isAddOrDelete) {
                    mPresenter.addPeopleToGroup(gId, selected);
                } else {
                    mPresenter.deletePeopleFromGroup(gId, selected);
                }
            }
        });
        toolbarAction.setText(isAddOrDelete ? "邀请" : "移除");
        ToolbarHelper.addViewToRight(toolbarAction, mBaseToolbar);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter type built here is the one the click handler casts mAdapter back to, so the
        // two branches must stay in step.
        return isAddOrDelete ? new GroupMemberManageNewFriendAdapter() : new GroupMemberManageAdapter();
    }

    @Override
    protected void getData(int currentPage) {
        if (isAddOrDelete) {
            // Friends who have not joined are requested 10 per page for the given page number;
            // group members come from the group info call, which takes no page.
            mPresenter.getNotJoinFriendList(currentPage, 10, gId);
        } else {
            mPresenter.getGroupInfo(gId);
        }
    }

    @Override
    protected SingleChatContract.Presenter createPresenter() {
        return new SingleChatPresenter(this, new SingleChatModel());
    }

    @Override
    public void setGroupInfo(GroupInfoResponse group) {
        // The group info carries every member at once, so it is passed as page 1 and marked as the
        // last page, which tells the list there is nothing more to load.
        setData(group.getMemberList(), 1, true);
    }

    @Override
    public void setNotJoinFriendList(List<GroupNotJoinUserInfo> list, int currentPage, boolean isLastPage) {
        setData(list, currentPage, isLastPage);
    }

    @Override
    public void addPeopleToGroupSuccess() {
        // Closing the screen is the only feedback after a successful invite.
        onBackPressed();
    }

    @Override
    public void deletePeopleFromGroupSuccess() {
        onBackPressed();
    }

    /**
     * Puts the group id and mode under the keys onCreate reads; true opens invite mode and false
     * opens remove mode.
     */
    public static void start(Context context, String gId, boolean isAddOrDelete) {
        Intent intent = new Intent(context, GroupMemberManageActivity.class);
        intent.putExtra("gId", gId);
        intent.putExtra("isAddOrDelete", isAddOrDelete);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void modifyGroupNameSuccess() {

    }

    @Override
    public void setGroupDetail(GroupInfoResponse group) {

    }

    @Override
    public void quitGroupSuccess() {

    }

    @Override
    public void createGroupSuccess(String gId) {

    }

    @Override
    public void setUserInformation(UserInfoBean result) {

    }

    @Override
    public void setAllFriendsList(List<GroupNotJoinUserInfo> list, int currentPage, boolean isLastPage) {

    }

    @Override
    public void setInitChat(String content) {

    }
}
