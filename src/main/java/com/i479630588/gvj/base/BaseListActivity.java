/*
 * Runs a paged list screen: pull-to-refresh asks the subclass for page 1, loading more asks for
 * the next page, and the subclass reports back through setData or onFailed. mPage records the last
 * page that added rows, and the adapter, layout manager, header and empty view come from
 * overridable hooks.
 */
package com.i479630588.gvj.base;

import android.os.Bundle;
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

public abstract class BaseListActivity<T extends BasePresenter> extends BaseActivity<T> implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    private int mPage;
    protected BaseQuickAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it inflates the list layout and binds
        // mRecyclerView and mSmartRefreshLayout; load-more stays off until a first page arrives.
        super.onCreate(savedInstanceState);
        mAdapter = getAdapter();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        View headerView = generateHeaderView();
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }
        View emptyView = generateEmptyView();
        // A custom empty view takes precedence; otherwise the layout resource is used unless
        // getEmptyViewRes returns 0.
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView);
        } else if (getEmptyViewRes() != 0) {
            mAdapter.setEmptyView(getEmptyViewRes());
        }
        mAdapter.setHeaderWithEmptyEnable(true);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // An empty adapter triggers a page-1 load on every resume, which also covers the first
        // display.
        if (isAdapterEmpty()) {
            onRefresh(mSmartRefreshLayout);
        }
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty();
    }


    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void getData(int page);


    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }


    protected void setData(List list, int page, boolean noMoreData) {
        // A null first page keeps the old rows and leaves load-more as it was, but still ends the
        // refresh animation.
        if (page == 1) {
            if (list != null) {
                this.mPage = 1;
                mAdapter.setList(list);
                mSmartRefreshLayout.setEnableLoadMore(true);
                // finishRefresh clears an earlier last page's flag only after a pull, not after
                // another reload of page 1.
                mSmartRefreshLayout.setNoMoreData(false);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            // mPage grows only when a later page brings rows: after pages 1, 2 and 3 it is 3 and
            // onLoadMore requests 4, while an empty page 4 leaves it at 3 so the next attempt asks
            // for 4 again.
            if (!ObjectUtils.isEmpty(list)) {
                this.mPage++;
                mAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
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
    public void onFailed(String msg) {
        super.onFailed(msg);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 空页面
     *
     * @return view
     */

    protected View generateEmptyView() {
        return null;
    }

    /**
     * generate headerView if have
     */
    protected View generateHeaderView() {
        return null;
    }

    protected int getEmptyViewRes() {

        return R.layout.empty_data;
    }

}
