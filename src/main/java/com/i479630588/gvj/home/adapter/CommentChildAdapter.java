/*
 * Draws the reply rows nested inside a comment: nickname, content, time and like count, with the
 * like view selected when is_like is 1. The like and reply views are only registered for child
 * clicks here; CommentAdapter sets the listener that handles them. Payload updates redraw only the
 * like state and count.
 */
package com.i479630588.gvj.home.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.CommentChildBean;

import java.util.List;

public class CommentChildAdapter extends BaseQuickAdapter<CommentChildBean, BaseViewHolder> {

    public CommentChildAdapter() {
        super(R.layout.item_comment_child_list);
        addChildClickViewIds(R.id.tvChildPraiseNumber, R.id.tvChildReply);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentChildBean commentChildBean) {
        holder.getView(R.id.tvChildPraiseNumber).setSelected(commentChildBean.getIs_like() == 1);
        holder.setText(R.id.tvUserName, commentChildBean.getUser_info().getNickname())
                .setText(R.id.tvContent, commentChildBean.getContent())
                .setText(R.id.tvTime, TimeUtils.millis2String(commentChildBean.getCreatetime() * 1000L, "MM.dd HH:mm"))
                .setText(R.id.tvChildPraiseNumber, commentChildBean.getLike_list() + "");
        // When the reply targets another user, the name line is rebuilt as sender nickname, a
        // dark-coloured " 回复 " joiner and the target's nickname, replacing the plain nickname set
        // above.
        if (commentChildBean.getTouser_info() != null) {
            SpanUtils.with(holder.getView(R.id.tvUserName))
                    .append(commentChildBean.getUser_info().getNickname())
                    .append(" 回复 ")
                    .setForegroundColor(Color.parseColor("#FF101010"))
                    .append(commentChildBean.getTouser_info().getNickname())
                    .create();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentChildBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        holder.getView(R.id.tvChildPraiseNumber).setSelected(item.getIs_like() == 1);
        holder.setText(R.id.tvChildPraiseNumber, item.getLike_list() + "");
    }
}
