/*
 * Binds ClassroomBean items to item_cloud_classroom rows with a rounded cover, title, read count
 * and release time, and on a tap opens CloudClassroomDetailsActivity with the item's id, cover,
 * video and title. The collect icon is selected when is_collection is 1; tvCollect is registered
 * for child clicks, but no child-click listener is set in this class.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.ClassroomBean;
import com.i479630588.gvj.home.CloudClassroomDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

import java.util.List;

public class CloudClassroomAdapter extends BaseQuickAdapter<ClassroomBean, BaseViewHolder> implements OnItemClickListener {

    public CloudClassroomAdapter() {
        super(R.layout.item_cloud_classroom);
        setOnItemClickListener(this);
        addChildClickViewIds(R.id.tvCollect);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassroomBean item) {
        GlideUtils.loadRadiusImage(getContext(), item.getCoverimage(), holder.getView(R.id.ivImage), R.dimen.dp5);
        holder.getView(R.id.tvCollect).setSelected(item.getIs_collection() == 1);
        holder.setText(R.id.tvTitle, item.getClassroom_title())
                .setText(R.id.tvAnchor, "示例平台")
                .setText(R.id.tvReadNumber, String.format("%s阅读", item.getRead_sum()))
                .setText(R.id.tvTime, item.getReleasetime_text());
    }

    /**
     * Payload updates, such as notifyItemChanged with a payload, refresh only the collect state,
     * so the rest of the row is not rebound.
     */
    @Override
    protected void convert(BaseViewHolder holder, ClassroomBean item, List<?> payloads) {
        holder.getView(R.id.tvCollect).setSelected(item.getIs_collection() == 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ClassroomBean bean = getItem(position);
        CloudClassroomDetailsActivity.start(getContext(), bean.getId(), bean.getCoverimage(), bean.getVideo(), bean.getClassroom_title());
    }
}
