/*
 * Shows group members plus add and minus tiles in one list, with all three item types sharing one
 * item layout. convert fills each tile according to its type: member tiles get an avatar and
 * nickname, and the add and minus tiles get fixed icons with a blank name. The adapter listens to
 * its own item clicks and turns each one into a GroupUserClickListener call chosen by the clicked
 * item's type.
 */
package com.i479630588.gvj.base;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.GroupUserInfo;
import com.i479630588.gvj.bean.GroupUserInfoWrapper;
import com.i479630588.gvj.utils.GlideUtils;

public class GroupUserAdapter extends BaseMultiItemQuickAdapter<GroupUserInfoWrapper, BaseViewHolder> implements OnItemClickListener {

    private GroupUserClickListener clickListener;
    private boolean isGroupManager = false;
    // item types: 0 = member, 1 = minus button, 2 = add button
    public GroupUserAdapter() {
        addItemType(GroupUserInfoWrapper.TYPE_USER, R.layout.item_group_user_info);
        addItemType(GroupUserInfoWrapper.TYPE_ADD, R.layout.item_group_user_info);
        addItemType(GroupUserInfoWrapper.TYPE_MINUS, R.layout.item_group_user_info);
        // The adapter registers itself as its item click listener, so clicks reach onItemClick
        // below and are passed on to clickListener.
        setOnItemClickListener(this);
    }

    public void setGroupManager(boolean groupManager) {
        isGroupManager = groupManager;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Nothing happens when no listener has been set, and only member items pass their user
        // info along.
        switch (getItem(position).getItemType()) {
            case GroupUserInfoWrapper.TYPE_USER:
                if (clickListener != null) clickListener.onUserClicked(getItem(position).getUserInfo());
                break;
            case GroupUserInfoWrapper.TYPE_ADD:
                if (clickListener != null) clickListener.onAdd();
                break;
            case GroupUserInfoWrapper.TYPE_MINUS:
                if (clickListener != null) clickListener.onMinus();
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserInfoWrapper item) {
        switch (item.getItemType()) {
            case GroupUserInfoWrapper.TYPE_USER:
                GlideUtils.loadImage(getContext(), item.getUserInfo().getAvatar(), helper.getView(R.id.ivAvatar));
                helper.setText(R.id.tvName, item.getUserInfo().getNickname());
                break;
            case GroupUserInfoWrapper.TYPE_ADD:
                // The name is set to an empty string so the tile shows only its icon.
                helper.setImageResource(R.id.ivAvatar, R.drawable.ic_group_user_add)
                        .setText(R.id.tvName, "");
                break;
            case GroupUserInfoWrapper.TYPE_MINUS:
                helper.setImageResource(R.id.ivAvatar, R.drawable.ic_group_user_minus)
                        .setText(R.id.tvName, "");
                break;
        }
    }

    public void setClickListener(GroupUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the three tile actions, one method for each item type.
     */
    public interface GroupUserClickListener {
        void onAdd();
        void onMinus();
        void onUserClicked(GroupUserInfo info);
    }
}
