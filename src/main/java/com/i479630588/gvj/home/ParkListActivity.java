/*
 * Lists parks page by page through the shared paged-list base. The base calls getData with a page,
 * and getData asks the presenter. The presenter replies through setParkList, which hands the list
 * and paging flags to setData. getAdapter supplies the row rendering.
 */
package com.i479630588.gvj.home;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.bean.ParkBean;
import com.i479630588.gvj.home.adapter.ParkListAdapter;
import com.i479630588.gvj.home.presenter.ParkListContract;
import com.i479630588.gvj.home.presenter.ParkListModel;
import com.i479630588.gvj.home.presenter.ParkListPresenter;

import java.util.List;

/**
 * 园区直通车
 */
public class ParkListActivity extends BaseListActivity<ParkListContract.Presenter> implements ParkListContract.View {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("园区直通车");
        // mSmartRefreshLayout comes from the base class.
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each page's rows are drawn by ParkListAdapter.
        return new ParkListAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page requested by the base is forwarded as is.
        mPresenter.getParkList(page);
    }

    @Override
    protected ParkListContract.Presenter createPresenter() {
        return new ParkListPresenter(this, new ParkListModel());
    }

    @Override
    public void setParkList(List<ParkBean> list, int page, boolean isLastPage) {
        // page and isLastPage pass straight to the base class, which decides between replace and
        // append.
        setData(list, page, isLastPage);
    }

    @Override
    public void setGroupChatList(GroupChatListResponse response) {}
}
