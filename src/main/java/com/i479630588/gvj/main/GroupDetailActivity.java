/*
 * Shows a group's members and name, and lets the user add or remove members, rename the group or
 * leave it. The group id arrives as the "gId" extra set by start(). Each onResume asks the
 * SingleChatPresenter for group info, and setGroupInfo rebuilds the member grid from the reply.
 * Rename and quit go through dialogs to the presenter; their success callbacks update the name
 * field, or broadcast QUIT_GROUP and close the screen. The other View callbacks of the shared
 * SingleChatContract are left empty here.
 */
package com.i479630588.gvj.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.GroupUserAdapter;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.GroupUserInfo;
import com.i479630588.gvj.bean.GroupUserInfoWrapper;
import com.i479630588.gvj.bean.PersonDetailActivity;
import com.i479630588.gvj.bean.UserInfoBean;
import com.i479630588.gvj.home.GroupMemberManageActivity;
import com.i479630588.gvj.main.persenter.SingleChatContract;
import com.i479630588.gvj.main.persenter.SingleChatModel;
import com.i479630588.gvj.main.persenter.SingleChatPresenter;
import com.i479630588.gvj.utils.AppUtils;
import com.i479630588.gvj.view.GridItemDecoration;
import com.i479630588.gvj.view.MyEditView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends BaseActivity<SingleChatContract.Presenter> implements SingleChatContract.View {

    /**
     * Message id sent through UiMessageUtils after a successful quit; SingleChatActivity listens
     * for the same id to close that group's chat screen.
     */
    public static final int QUIT_GROUP = 0x1212;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GroupUserAdapter mAdapter;

    /**
     * Group id from the launching intent, used for every presenter call and passed on to member
     * management.
     */
    private String gId;
    /**
     * Name last submitted from the rename dialog, kept so modifyGroupNameSuccess can show it once
     * the server accepts it; a later submit overwrites it.
     */
    private String newName;

    @BindView(R.id.mevGroupName)
    MyEditView mevGroupName;

    @Override
    protected int getContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("群信息");

        gId = getIntent().getStringExtra("gId");

        mAdapter = new GroupUserAdapter();
        // Four member cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Transparent dividers give 6dp gaps in both directions, including below the last row.
        GridItemDecoration itemDecoration =
                new GridItemDecoration.Builder(this)
                        .setColorResource(android.R.color.transparent)
                        .setHorizontalSpan(getResources().getDimension(R.dimen.dp6))
                        .setVerticalSpan(getResources().getDimension(R.dimen.dp6))
                        .setShowLastLine(true)
                        .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
        // A member cell opens that user's profile; the add and minus cells open member management
        // for this group in add (true) or remove (false) mode.
        mAdapter.setClickListener(new GroupUserAdapter.GroupUserClickListener() {
            @Override
            public void onUserClicked(GroupUserInfo info) {
                PersonDetailActivity.start(GroupDetailActivity.this, info.getId());
            }

            @Override
            public void onAdd() {
                GroupMemberManageActivity.start(GroupDetailActivity.this, gId, true);
            }

            @Override
            public void onMinus() {
                GroupMemberManageActivity.start(GroupDetailActivity.this, gId, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just in onCreate, refreshes the grid and name after the
        // user returns from member management.
        loadData();
    }

    private void loadData() {
        mPresenter.getGroupInfo(gId);
    }

    @Override
    protected SingleChatContract.Presenter createPresenter() {
        return new SingleChatPresenter(this, new SingleChatModel());
    }

    @Override
    public void setGroupInfo(GroupInfoResponse groupInfoResponse) {
        if (groupInfoResponse != null) {
            // True only when the group's owner id equals the signed-in user's id; it decides
            // whether the remove cell is appended.
            boolean isGroupManager = groupInfoResponse.getUserId() == AppUtils.getUid();
            List<GroupUserInfoWrapper> list = new ArrayList<>();
            // item types: 0 = member, 2 = add button, 1 = remove button (manager only)
            for (GroupUserInfo info : groupInfoResponse.getMemberList()) {
                list.add(new GroupUserInfoWrapper(GroupUserInfoWrapper.TYPE_USER, info));
            }
            // The add cell always follows the members and the remove cell comes last, so with 3
            // members a manager sees 5 cells and others see 4.
            list.add(new GroupUserInfoWrapper(GroupUserInfoWrapper.TYPE_ADD, null));
            if (isGroupManager) {
                list.add(new GroupUserInfoWrapper(GroupUserInfoWrapper.TYPE_MINUS, null));
            }
            mAdapter.setList(list);
            mAdapter.setGroupManager(isGroupManager);
            mevGroupName.setText(groupInfoResponse.getChatName());
        }
    }

    @OnClick({R.id.mevGroupName, R.id.tvQuit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mevGroupName:
                // The rename dialog opens with the current name already filled in.
                InputDialog.show(this, "提示", "请输入群名称", "确定", "取消").setInputText(mevGroupName.getText())
                        .setOnOkButtonClickListener((baseDialog, v, inputStr) -> {
                    // Returning true on empty input keeps the dialog open after the toast;
                    // returning false lets it close once the rename request is sent.
                    if (TextUtils.isEmpty(inputStr)) {
                        ToastUtils.showShort("群名称不能为空");
                        return true;
                    } else {
                        newName = inputStr;
                        mPresenter.modifyGroupName(gId, newName);
                        return false;
                    }
                });
                break;
            case R.id.tvQuit:
                MessageDialog.show(this, "提示", "确定退出此群聊吗？",
                        "确定", "取消").
                        setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The quit request goes out as soon as the user confirms; the
                                // screen closes only later, in quitGroupSuccess.
                                mPresenter.quitGroup(gId);
                                return false;
                            }
                        });
                break;
        }
    }

    @Override
    public void quitGroupSuccess() {
        // The broadcast goes out first so an open chat for this group also finishes, then this
        // screen closes.
        UiMessageUtils.getInstance().send(QUIT_GROUP);
        finish();
    }

    @Override
    public void addPeopleToGroupSuccess() {
    }

    @Override
    public void deletePeopleFromGroupSuccess() {

    }

    @Override
    public void modifyGroupNameSuccess() {
        // Shows the name stored at submit time rather than fetching the group info again.
        mevGroupName.setText(newName);
        ToastUtils.showShort("修改成功");
    }

    @Override
    public void createGroupSuccess(String id) {
    }

    @Override
    public void setGroupDetail(GroupInfoResponse detail) {

    }

    @Override
    public void setInitChat(String content) {

    }

    @Override
    public void setUserInformation(UserInfoBean userInfoBean) {

    }

    @Override
    public void setNotJoinFriendList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage) {


    }

    @Override
    public void setAllFriendsList(List<GroupNotJoinUserInfo> list, int page, boolean isLastPage) {

    }

    /**
     * Launches the screen for the given group id, stored under the "gId" key that onCreate reads.
     */
    public static void start(Context context, String gId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("gId", gId);
        ActivityUtils.startActivity(intent);
    }
}
