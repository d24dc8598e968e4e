/*
 * Lists group chats, each row showing the one shared avatar and the group's name. Tapping a row
 * opens a group conversation in RongIM, with the group's id as the target and its name as the
 * title.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.utils.GlideUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class GroupChatListAdapter extends BaseQuickAdapter<GroupChatListResponse.GroupInfo, BaseViewHolder> implements OnItemClickListener {

    /**
     * One avatar for all rows; set it before the list is drawn, since rows already bound keep the
     * old image until they are rebound.
     */
    private String defaultAvatar;
    public void setDefaultAvatar(String avatar) {
        this.defaultAvatar = avatar;
    }

    public GroupChatListAdapter() {
        super(R.layout.item_group_chat);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupChatListResponse.GroupInfo item) {
        GlideUtils.loadImage(getContext(), defaultAvatar, holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, item.getName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GroupChatListResponse.GroupInfo groupInfo = getItem(position);
        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP, groupInfo.getId(), groupInfo.getName(), null);
    }
}
