/*
 * Lists ServiceBean items as two-line rows of service title and short title, and tapping a row
 * opens EnterpriseServiceDetailsActivity for that item's id. The adapter is its own item-click
 * listener.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.ServiceBean;
import com.i479630588.gvj.home.EnterpriseServiceDetailsActivity;

public class EnterpriseServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> implements OnItemClickListener {

    public EnterpriseServiceAdapter() {
        super(R.layout.item_enterprise_service);
        // Registering in the constructor makes every row tappable without any setup by the caller.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceBean item) {
        holder.setText(R.id.tvName, item.getService_title())
                .setText(R.id.tvRemark, item.getShort_title());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EnterpriseServiceDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
