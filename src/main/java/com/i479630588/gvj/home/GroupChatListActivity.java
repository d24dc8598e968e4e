/*
 * Lists the user's group chats and offers a toolbar button that opens CreateGroupActivity. getData
 * asks the presenter for the whole group list regardless of page. setGroupChatList gives the
 * adapter the default group avatar before handing it the groups. The park-list callback of the
 * shared contract does nothing here.
 */
package com.i479630588.gvj.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.bean.ParkBean;
import com.i479630588.gvj.home.adapter.GroupChatListAdapter;
import com.i479630588.gvj.home.presenter.ParkListContract;
import com.i479630588.gvj.home.presenter.ParkListModel;
import com.i479630588.gvj.home.presenter.ParkListPresenter;
import com.i479630588.gvj.utils.ToolbarHelper;

import java.util.List;

// 我的群组
public class GroupChatListActivity extends BaseListActivity<ParkListContract.Presenter>
            implements ParkListContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的群组");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        addToolbarRightButton();
    }

    private void addToolbarRightButton() {
        TextView addPeople = new TextView(this);
        addPeople.setTextColor(Color.parseColor("#333333"));
        // 13dp, converted for the screen density, gives the button's padding on every side.
        int padding = ConvertUtils.dp2px(13);
        addPeople.setPadding(padding, padding, padding, padding);
        addPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create screen. After creating a group, that screen finishes and opens
                // the new conversation rather than returning a result here.
                ActivityUtils.startActivity(CreateGroupActivity.class);
            }
        });
        addPeople.setText("创建群聊");
        ToolbarHelper.addViewToRight(addPeople, mBaseToolbar);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GroupChatListAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page argument is ignored; the group list is fetched in one request.
        mPresenter.getGroupChatList();
    }

    @Override
    protected ParkListContract.Presenter createPresenter() {
        return new ParkListPresenter(this, new ParkListModel());
    }

    @Override
    public void setParkList(List<ParkBean> list, int page, boolean isLastPage) {

    }

    @Override
    public void setGroupChatList(GroupChatListResponse response) {
        ((GroupChatListAdapter)mAdapter).setDefaultAvatar(response.getGroup_default_avatar());
        // Every response is reported as page 1 and the last page, whatever the list holds.
        setData(response.getGroup_list(), 1, true);
    }

    @Override
    protected boolean isAdapterEmpty() {
        // Returns true on every call, whatever the adapter holds.
        return true;
    }
}
