/*
 * Pages through the user's collected parks and removes a park from the collection on request.
 * getData passes the page number to the presenter, whose reply comes back through
 * setCollectionList and goes straight into the base class's setData with the last-page flag. The
 * collect view on each row opens a yes/no dialog, OK calls cancelCollect on the presenter, and on
 * success the message is shown and the bean removed.
 */
package com.i479630588.gvj.mine;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.i479630588.gvj.base.BaseListFragment;
import com.i479630588.gvj.bean.CollectParkBean;
import com.i479630588.gvj.mine.adapter.CollectionParkAdapter;
import com.i479630588.gvj.mine.presenter.CollectionParkContract;
import com.i479630588.gvj.mine.presenter.CollectionParkModel;
import com.i479630588.gvj.mine.presenter.CollectionParkPresenter;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

public class CollectionParkFragment extends BaseListFragment<CollectionParkContract.Presenter> implements CollectionParkContract.View, OnItemChildClickListener {

    @Override
    protected BaseQuickAdapter getAdapter() {
        CollectionParkAdapter adapter = new CollectionParkAdapter();
        // Hooks up the child-click path for the collect view; the adapter handles whole-row taps
        // itself by opening the park detail.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {
        mPresenter.getCollectionList(page);
    }

    @Override
    protected CollectionParkContract.Presenter createPresenter() {
        return new CollectionParkPresenter(this, new CollectionParkModel());
    }

    @Override
    public void setCollectionList(List<CollectParkBean> data, int page, boolean isLastPage) {
        setData(data, page, isLastPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Casting getContext() requires the hosting activity to be an AppCompatActivity.
        MessageDialog.show((AppCompatActivity) getContext(), "提示", "是否取消收藏？", "是", "否").setOnOkButtonClickListener((baseDialog, v) -> {
            mPresenter.cancelCollect((CollectParkBean) adapter.getItem(position));
            return false;
        });
    }

    @Override
    public void cancelCollectSuccess(CollectParkBean item, String msg) {
        ToastUtils.showShort(msg);
        // The adapter looks the bean up by object, so the position does not need to be known here.
        mAdapter.remove(item);
    }
}
