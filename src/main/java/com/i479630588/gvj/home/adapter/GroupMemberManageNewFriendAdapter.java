/*
 * Shows candidate users who are not yet in the group, using the same row layout as the member
 * manager. Tapping a row toggles the item's selected flag, and getSelected returns the friend ids
 * of the selected items, comma-separated. An item may have no friend info, and convert and
 * getSelected both check for that.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.utils.GlideUtils;

public class GroupMemberManageNewFriendAdapter extends BaseQuickAdapter<GroupNotJoinUserInfo, BaseViewHolder> implements OnItemClickListener {

    public GroupMemberManageNewFriendAdapter() {
        super(R.layout.item_group_manage);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupNotJoinUserInfo item) {
        // Without friend info the row is blanked and the star hidden, so a recycled row shows
        // nothing from its previous item; the row can still be toggled.
        if (item.getFriendInfo() == null) {
            GlideUtils.loadImage(getContext(), "", holder.getView(R.id.ivAvatar));
            holder.setText(R.id.tvName, "")
                    .setText(R.id.tvDesc, "")
                    .setGone(R.id.ivStar, true);
            holder.getView(R.id.ivSelect).setSelected(item.isSelected());
        } else{
            GlideUtils.loadImage(getContext(), item.getFriendInfo().getAvatar(), holder.getView(R.id.ivAvatar));
            holder.setText(R.id.tvName, item.getFriendInfo().getNickname())
                    .setText(R.id.tvDesc, item.getFriendInfo().getOffice())
                    .setGone(R.id.ivStar, item.getFriendInfo().getGroupId() != 3);
            holder.getView(R.id.ivSelect).setSelected(item.isSelected());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        getItem(position).toggleSelect();
        notifyItemChanged(position);
    }

    public String getSelected() {
        StringBuilder stringBuilder = new StringBuilder();
        for (GroupNotJoinUserInfo bean : getData()) {
            // Selected items without friend info are skipped, since they have no id to send.
            if (bean.isSelected() && bean.getFriendInfo() != null) {
                stringBuilder.append(bean.getFriendInfo().getId()).append(",");
            }
        }
        // Selecting friends with ids 2 and 7 gives "2,7"; selecting none gives "".
        return stringBuilder.length() == 0 ? "" : stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
    }
}
