/*
 * Shows the user's collected cloud-classroom entries page by page and lets each be un-collected.
 * getData hands a page number to the presenter, which answers through setCollectionList, and that
 * passes data, page and last-page flag on to the base class's setData. A tap on a row's collect
 * view opens a yes/no dialog; only its OK button calls the presenter's cancelCollect, and
 * cancelCollectSuccess then shows the returned message and removes that bean from the list.
 */
package com.i479630588.gvj.mine;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.i479630588.gvj.base.BaseListFragment;
import com.i479630588.gvj.bean.CollectClassroomBean;
import com.i479630588.gvj.mine.adapter.CollectionClassroomAdapter;
import com.i479630588.gvj.mine.presenter.CollectionClassroomContract;
import com.i479630588.gvj.mine.presenter.CollectionClassroomModel;
import com.i479630588.gvj.mine.presenter.CollectionClassroomPresenter;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

public class CollectionClassroomFragment extends BaseListFragment<CollectionClassroomContract.Presenter> implements CollectionClassroomContract.View, OnItemChildClickListener {

    @Override
    protected BaseQuickAdapter getAdapter() {
        CollectionClassroomAdapter adapter = new CollectionClassroomAdapter();
        // Registering this fragment sends only taps on views the adapter marked as child-clickable
        // (tvCollect) to onItemChildClick; plain row taps are handled by the adapter itself.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {
        mPresenter.getCollectionList(page);
    }

    @Override
    protected CollectionClassroomContract.Presenter createPresenter() {
        return new CollectionClassroomPresenter(this, new CollectionClassroomModel());
    }

    @Override
    public void setCollectionList(List<CollectClassroomBean> data, int page, boolean isLastPage) {
        setData(data, page, isLastPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getContext() is cast to AppCompatActivity, so this fragment must be attached to one or
        // the cast throws ClassCastException.
        MessageDialog.show((AppCompatActivity) getContext(), "提示", "是否取消收藏？", "是", "否").setOnOkButtonClickListener((baseDialog, v) -> {
            mPresenter.cancelCollect((CollectClassroomBean) adapter.getItem(position));
            return false;
        });
    }

    @Override
    public void cancelCollectSuccess(CollectClassroomBean item, String msg) {
        ToastUtils.showShort(msg);
        // remove takes the bean, not a position, so the row dropped is the one that currently
        // holds this object.
        mAdapter.remove(item);
    }
}
