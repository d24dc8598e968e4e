/*
 * Displays one category of headlines as a paged list, with the category id fixed when the fragment
 * is created through newInstance. Each page request sends the page number and that id to the
 * presenter, and the results come back through setHeadlineList into the base class's setData.
 */
package com.i479630588.gvj.home;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.base.BaseListFragment;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.home.adapter.HeadlinesAdapter;
import com.i479630588.gvj.home.presenter.HeadlineListContract;
import com.i479630588.gvj.home.presenter.HeadlineListModel;
import com.i479630588.gvj.home.presenter.HeadlineListPresenter;

import java.util.List;

public class HeadlineListFragment extends BaseListFragment<HeadlineListContract.Presenter> implements HeadlineListContract.View {
    /**
     * The category id is stored in the arguments rather than in a field, so it is still there when
     * the fragment is recreated. A fragment built without newInstance has no arguments, and
     * getData would throw on them.
     */
    public static HeadlineListFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        HeadlineListFragment fragment = new HeadlineListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new HeadlinesAdapter();
    }

    @Override
    protected void getData(int currentPage) {
        // The id is read from the arguments on every page request, so page 2 of category 7 sends
        // page 2 with id 7.
        mPresenter.getHeadlineList(currentPage, getArguments().getInt("id"));
    }

    @Override
    protected HeadlineListContract.Presenter createPresenter() {
        return new HeadlineListPresenter(this, new HeadlineListModel());
    }

    @Override
    public void setHeadlineList(List<HeadlinesBean> list, int currentPage, boolean isLastPage) {
        // The presenter's page number and last-page flag are passed through unchanged, so the base
        // class decides whether to replace the list or append to it and whether more pages can be
        // loaded.
        setData(list, currentPage, isLastPage);
    }
}
