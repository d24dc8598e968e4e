/*
 * Lists collected headline articles in pages and lets the user un-collect one from its row. Page
 * requests go from getData to the presenter, and the presenter's reply arrives in
 * setCollectionList, which forwards it unchanged to the base class's setData. Un-collecting takes
 * two steps: a tap on the collect view opens a confirmation dialog, OK asks the presenter to
 * cancel, and cancelCollectSuccess shows the message and takes the bean out of the adapter.
 */
package com.i479630588.gvj.mine;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.i479630588.gvj.base.BaseListFragment;
import com.i479630588.gvj.bean.CollectHeadlineBean;
import com.i479630588.gvj.mine.adapter.CollectionHeadlineAdapter;
import com.i479630588.gvj.mine.presenter.CollectionHeadLineContract;
import com.i479630588.gvj.mine.presenter.CollectionHeadLineModel;
import com.i479630588.gvj.mine.presenter.CollectionHeadLinePresenter;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

public class CollectionHeadLineFragment extends BaseListFragment<CollectionHeadLineContract.Presenter> implements CollectionHeadLineContract.View, OnItemChildClickListener {

    @Override
    protected BaseQuickAdapter getAdapter() {
        CollectionHeadlineAdapter adapter = new CollectionHeadlineAdapter();
        // Only child views the adapter has registered (tvCollect) reach onItemChildClick; tapping
        // the rest of the row opens the headline detail from inside the adapter.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {
        mPresenter.getCollectionList(page);
    }

    @Override
    protected CollectionHeadLineContract.Presenter createPresenter() {
        return new CollectionHeadLinePresenter(this, new CollectionHeadLineModel());
    }

    @Override
    public void setCollectionList(List<CollectHeadlineBean> data, int page, boolean isLastPage) {
        setData(data, page, isLastPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The dialog needs an AppCompatActivity, so the fragment's context must be one or this
        // cast fails.
        MessageDialog.show((AppCompatActivity) getContext(), "提示", "是否取消收藏？", "是", "否").setOnOkButtonClickListener((baseDialog, v) -> {
            mPresenter.cancelCollect((CollectHeadlineBean) adapter.getItem(position));
            return false;
        });
    }

    @Override
    public void cancelCollectSuccess(CollectHeadlineBean item, String msg) {
        ToastUtils.showShort(msg);
        // The item is removed by object, so a row whose position shifted after the dialog opened
        // is still found.
        mAdapter.remove(item);
    }
}
