/*
 * Binds HeadlinesBean items to item_headlines rows with cover image, title, kind name, a fixed
 * source label, read count and release time; tapping a row opens HeadlineDetailsActivity for the
 * item's id. It uses the same row layout as BusinessAdapter but fills the tag from kind_info
 * rather than from a label list.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.home.HeadlineDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

public class HeadlinesAdapter extends BaseQuickAdapter<HeadlinesBean, BaseViewHolder> implements OnItemClickListener {

    public HeadlinesAdapter() {
        super(R.layout.item_headlines);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeadlinesBean item) {
        GlideUtils.loadImage(getContext(), item.getCoverimage(), holder.getView(R.id.ivImage));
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
