/*
 * Lists preferred services in a five-column grid on top of the shared paged-list base. The base
 * asks for a page through getData. The request goes to the presenter, and the result comes back
 * through setServiceList into setData. getAdapter and getLayoutManager supply the item rendering
 * and the grid that the base installs.
 */
package com.i479630588.gvj.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.ServiceBean;
import com.i479630588.gvj.home.adapter.OptimizingServiceAdapter;
import com.i479630588.gvj.home.presenter.OptimizingServiceContract;
import com.i479630588.gvj.home.presenter.OptimizingServiceModel;
import com.i479630588.gvj.home.presenter.OptimizingServicePresenter;

import java.util.List;

/**
 * 优选服务
 */
public class OptimizingServiceActivity extends BaseListActivity<OptimizingServiceContract.Presenter> implements OptimizingServiceContract.View {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed title string for this screen.
        setActivityTitle("优选服务");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_optimizing_service;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new OptimizingServiceAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Five columns. For example, 12 one-cell items fill rows of 5, 5 and 2.
        return new GridLayoutManager(this, 5);
    }

    @Override
    protected OptimizingServiceContract.Presenter createPresenter() {
        return new OptimizingServicePresenter(this, new OptimizingServiceModel());
    }

    @Override
    protected void getData(int page) {
        // The page number chosen by the base goes to the presenter unchanged.
        mPresenter.getServiceList(page);
    }

    @Override
    public void setServiceList(List<ServiceBean> list, int page, boolean isLastPage) {
        // The presenter's page and isLastPage are passed on unchanged, so the base class can tell a
        // first load from an appended one.
        setData(list, page, isLastPage);
    }
}
