/*
 * Shows HeadlinesBean items as text-only rows of title, kind name, a fixed source label, read
 * count and release time; tapping a row opens HeadlineDetailsActivity for the item's id.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.home.HeadlineDetailsActivity;

public class ExtendReadAdapter extends BaseQuickAdapter<HeadlinesBean, BaseViewHolder> implements OnItemClickListener {

    public ExtendReadAdapter() {
        super(R.layout.item_extend_read);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeadlinesBean item) {
        // Kind info is read without a null check, so each item needs a kind_info object. A read
        // count of 120 is shown as "120阅读".
        holder.setText(R.id.tvTitle, item.getConsult_title())
                .setText(R.id.tvTag, item.getKind_info().getName())
                .setText(R.id.tvAnchor, "示例平台")
                .setText(R.id.tvReadNumber, String.format("%s阅读", item.getRead_sum()))
                .setText(R.id.tvTime, item.getReleasetime_text());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HeadlineDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
