/*
 * Shows BusinessBean items as item_headlines rows: convert fills the image, text, read count, time
 * and tag of each row, and tapping a row opens BusinessDetailsActivity with that item's id and
 * users_id. The adapter registers itself as its own item-click listener in the constructor.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.BusinessDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

public class BusinessAdapter extends BaseQuickAdapter<BusinessBean, BaseViewHolder> implements OnItemClickListener {

    public BusinessAdapter() {
        super(R.layout.item_headlines);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessBean item) {
        // With no images, an empty path is handed to GlideUtils instead of the first image.
        String imagePath = "";
        if (!ObjectUtils.isEmpty(item.getSw_images())) {
            imagePath = item.getSw_images().get(0);
        }
        GlideUtils.loadImage(getContext(), imagePath, holder.getView(R.id.ivImage));
        holder.setText(R.id.tvTitle, item.getContent())
                .setText(R.id.tvAnchor, "示例平台")
                .setText(R.id.tvReadNumber, String.format("%s阅读", item.getRead_sum()))
                .setText(R.id.tvTime, item.getUpdatetime_text());
        // Any failure reading the first label's title, such as an empty or missing label list,
        // leaves the tag blank instead of breaking the row.
        try {
            holder.setText(R.id.tvTag, item.getLabel_list().get(0).getLabel_info().getTitle());
        } catch (Exception e) {
            holder.setText(R.id.tvTag, "");
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BusinessDetailsActivity.start(getContext(), getItem(position).getId(), getItem(position).getUsers_id());
    }
}
