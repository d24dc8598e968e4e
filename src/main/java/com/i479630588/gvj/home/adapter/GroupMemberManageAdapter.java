/*
 * Shows group members as selectable rows: tapping a row toggles that member's selected flag and
 * rebinds the row, and getSelected joins the ids of all selected members into one comma-separated
 * string.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.GroupUserInfo;
import com.i479630588.gvj.utils.GlideUtils;

public class GroupMemberManageAdapter extends BaseQuickAdapter<GroupUserInfo, BaseViewHolder> implements OnItemClickListener {

    public GroupMemberManageAdapter() {
        super(R.layout.item_group_manage);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupUserInfo item) {
        GlideUtils.loadImage(getContext(), item.getAvatar(), holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, item.getNickname())
                .setText(R.id.tvDesc, item.getOffice())
                .setGone(R.id.ivStar, item.getGroupId() != 3);
        holder.getView(R.id.ivSelect).setSelected(item.isSelected());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        getItem(position).toggleSelect();
        // A full rebind refreshes the select indicator from the toggled flag.
        notifyItemChanged(position);
    }

    public String getSelected() {
        StringBuilder stringBuilder = new StringBuilder();
        for (GroupUserInfo bean : getData()) {
            if (bean.isSelected()) {
                stringBuilder.append(bean.getId()).append(",");
            }
        }
        // Drops the trailing comma: selecting ids 4 and 9 gives "4,9", and with nothing selected
        // the result is an empty string.
        return stringBuilder.length() == 0 ? "" : stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
    }
}
