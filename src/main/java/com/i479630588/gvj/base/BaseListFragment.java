/*
 * Base fragment for paged lists. The refresh layout calls getData, the subclass loads that page
 * and reports it back through setData, and setData replaces or appends adapter data and closes the
 * refresh or load-more indicator. mPage holds the last page that came back with data, so load-more
 * asks for mPage + 1. Loading more stays disabled until a first page arrives, and resuming with an
 * empty adapter starts a refresh.
 */
package com.i479630588.gvj.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseListFragment<T extends BasePresenter> extends BaseFragment<T> implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected int mPage;

    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }

    protected abstract  void getData(int page);

    protected abstract BaseQuickAdapter getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty();
    }

    /**
     * On page 1, a null list only ends the refresh and keeps the old data. On a later page, a null
     * or empty list leaves mPage unchanged, so with mPage 2 an empty page 3 is asked for again on
     * the next load-more.
     */
    protected void setData(List list, int page, boolean noMoreData) {
        if (page == 1) {
            if (list != null) {
                mPage = 1;
                mAdapter.setList(list);
                mSmartRefreshLayout.setEnableLoadMore(true);
                // finishRefresh clears an earlier last page's flag only after a pull, not after
                // another reload of page 1.
                mSmartRefreshLayout.setNoMoreData(false);
            }
            // Zero delay and a successful result; the third argument tells the footer whether the
            // end of the list has been reached.
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            if (!ObjectUtils.isEmpty(list)) {
                mPage = mPage + 1;
                mAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
        }
    }

    @Override
    protected void initView(View view) {
        mAdapter = getAdapter();
        // setData enables this again once page 1 has loaded, so load-more cannot ask for page 2
        // before page 1.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        View headView = generateHeaderView();
        if (headView != null) {
            mAdapter.setHeaderView(headView);
        }
        // An empty view built in code wins over the layout resource; returning 0 from
        // getEmptyViewRes shows no empty view.
        View emptyView = generateEmptyView();
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView);
        } else {
            if (getEmptyViewRes() != 0) {
                mAdapter.setEmptyView(getEmptyViewRes());
            }
        }
        mAdapter.setHeaderWithEmptyEnable(true);
    }

    protected int getEmptyViewRes() {
        return R.layout.empty_data;
    }

    protected View generateEmptyView() {
        return null;
    }

    protected View generateHeaderView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdapterEmpty()) {
            onRefresh(mSmartRefreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(mPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onFailed(String message) {
        super.onFailed(message);
        // Both indicators are closed because the failed request may have been a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
