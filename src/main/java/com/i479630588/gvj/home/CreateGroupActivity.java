/*
 * Lets the user pick friends from a paged list and create a group chat from them. The base list
 * activity asks getData for each page, the presenter loads friends and hands them back through
 * setAllFriendsList, and the adapter tracks which rows are selected. The toolbar's 创建 button reads
 * the selection as one uid string and asks the presenter to create the group. On success the
 * screen closes and the new group conversation opens. Most other view callbacks of the shared
 * contract do nothing here.
 */
package com.i479630588.gvj.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.UserInfoBean;
import com.i479630588.gvj.home.adapter.GroupMemberManageNewFriendAdapter;
import com.i479630588.gvj.main.persenter.SingleChatContract;
import com.i479630588.gvj.main.persenter.SingleChatModel;
import com.i479630588.gvj.main.persenter.SingleChatPresenter;
import com.i479630588.gvj.utils.ToolbarHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

// 创建群聊
public class CreateGroupActivity extends BaseListActivity<SingleChatContract.Presenter> implements SingleChatContract.View{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("创建群聊");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        // Item animations are turned off so that toggling a selection redraws rows without fades
        // or moves.
        disableRecyclerViewItemAnimation(mRecyclerView);
        addToolbarRightButton();
    }

    private void disableRecyclerViewItemAnimation(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void addToolbarRightButton() {
        TextView addPeople = new TextView(this);
        addPeople.setTextColor(Color.parseColor("#333333"));
        // 13dp is turned into pixels for this screen's density, e.g. 39px at 3x density.
        int padding = ConvertUtils.dp2px(13);
        addPeople.setPadding(padding, padding, padding, padding);
        addPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uids = ((GroupMemberManageNewFriendAdapter)mAdapter).getSelected();
                // An empty uid string means nothing usable was selected, so no request is sent.
                if (TextUtils.isEmpty(uids)) {
                    ToastUtils.showShort("请选择至少一个有效用户");
                } else {
                    mPresenter.createGroup(uids);
                }
            }
        });
        addPeople.setText("创建");
        ToolbarHelper.addViewToRight(addPeople, mBaseToolbar);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GroupMemberManageNewFriendAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page number goes straight to the presenter, so the base list's refresh and load-more
        // both load friends.
        mPresenter.getAllFriends(page);
    }

    @Override
    protected SingleChatContract.Presenter createPresenter() {
        return new SingleChatPresenter(this, new SingleChatModel());
    }

    @Override
    public void setUserInformation(UserInfoBean bean) {

    }

    @Override
    public void setAllFriendsList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage) {
        // Page and isLastPage come from the presenter and go straight into the base list paging.
        setData(list, page, isLastPage);
    }

    @Override
    public void setNotJoinFriendList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage) {

    }

    @Override
    public void setGroupInfo(GroupInfoResponse response) {

    }

    @Override
    public void setGroupDetail(GroupInfoResponse response) {

    }

    @Override
    public void setInitChat(String content) {

    }

    @Override
    public void createGroupSuccess(String roomId) {
        ToastUtils.showShort("创建成功");
        // finish only marks the activity to close, so it can still serve as the context for
        // opening the group conversation with the returned room id.
        finish();
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, roomId, "", null);
    }

    @Override
    public void modifyGroupNameSuccess() {

    }

    @Override
    public void addPeopleToGroupSuccess() {
        // The add-member and remove-member results just leave the screen through back navigation.
        onBackPressed();
    }

    @Override
    public void deletePeopleFromGroupSuccess() {
        onBackPressed();
    }

    @Override
    public void quitGroupSuccess() {

    }
}
