/*
 * Pages classroom items through the base list fragment, in one of two modes fixed at creation: all
 * items, or only those tied to the current user. newInstance stores the mode in the arguments and
 * initView reads it back, so getData can pass the user id only in the mine mode. Presenter results
 * come back through setClassroomList and onCollectResult. Taps on an item's child view toggle its
 * collection flag locally while the presenter sends the matching add or cancel request.
 */
package com.i479630588.gvj.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.i479630588.gvj.base.BaseListFragment;
import com.i479630588.gvj.bean.ClassroomBean;
import com.i479630588.gvj.home.adapter.CloudClassroomAdapter;
import com.i479630588.gvj.home.presenter.ClassroomListContract;
import com.i479630588.gvj.home.presenter.ClassroomListModel;
import com.i479630588.gvj.home.presenter.ClassroomListPresenter;
import com.i479630588.gvj.utils.AppUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

/**
 * 云课堂列表
 */
public class ClassroomListFragment extends BaseListFragment<ClassroomListContract.Presenter>
        implements ClassroomListContract.View, OnItemChildClickListener {

    /**
     * Only set from the arguments in initView, so the fragment must be built through newInstance;
     * otherwise getArguments() returns null and initView throws.
     */
    private boolean isMine;

    public static ClassroomListFragment newInstance(boolean isMine) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMine", isMine);
        ClassroomListFragment listFragment = new ClassroomListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        isMine = getArguments().getBoolean("isMine");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        CloudClassroomAdapter adapter = new CloudClassroomAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int pageIndex) {
        // In the all mode the second argument is null instead of the current user's id.
        mPresenter.getClassroomList(pageIndex, isMine ? Integer.valueOf(AppUtils.getUid()) : null);
    }

    @Override
    protected boolean isAdapterEmpty() {
        return true;
    }

    @Override
    protected ClassroomListContract.Presenter createPresenter() {
        return new ClassroomListPresenter(this, new ClassroomListModel());
    }

    @Override
    public void setClassroomList(List<ClassroomBean> list, int page, boolean isLast) {
        setData(list, page, isLast);
    }

    @Override
    public void onCollectResult(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ClassroomBean item = (ClassroomBean) mAdapter.getItem(position);
        // A flag of 1 means collected, so the tap cancels; any other value adds.
        if (item.getIs_collection() == 1) {
            if (isMine) {
                // In the mine list, cancelling needs confirmation, because the row leaves the list
                // rather than just changing its icon.
                MessageDialog.show((AppCompatActivity) getContext(), "提示", "是否取消收藏？", "是", "否")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            mPresenter.cancelCollect(item.getId());
                            // The row is removed right after the cancel request is issued, at the
                            // position captured when the tap happened, without waiting for
                            // onCollectResult.
                            mAdapter.removeAt(position);
                            return false;
                        });
            } else {
                mPresenter.cancelCollect(item.getId());
                item.setIs_collection(0);
                // Passing a non-null payload makes RecyclerView rebind the row partially instead
                // of doing a full rebind.
                mAdapter.notifyItemChanged(position, true);
            }
        } else {
            mPresenter.addCollect(item.getId());
            item.setIs_collection(1);
            mAdapter.notifyItemChanged(position, true);
        }
    }
}
