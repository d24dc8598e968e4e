/*
 * Shows ServiceBean items as image tiles labelled with the short title. Tapping a tile opens
 * WebViewActivity on the item's url_link, whereas EnterpriseServiceAdapter opens a details screen
 * by id.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.ServiceBean;
import com.i479630588.gvj.main.WebViewActivity;
import com.i479630588.gvj.utils.GlideUtils;

public class OptimizingServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> implements OnItemClickListener {

    public OptimizingServiceAdapter() {
        super(R.layout.item_optimizing_service);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceBean item) {
        GlideUtils.loadImage(getContext(), item.getCoverimage(), holder.getView(R.id.ivImage));
        holder.setText(R.id.tvName, item.getShort_title());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The link is handed on unchanged, so what loads depends only on WebViewActivity.
        WebViewActivity.start(getContext(), getItem(position).getUrl_link());
    }
}
